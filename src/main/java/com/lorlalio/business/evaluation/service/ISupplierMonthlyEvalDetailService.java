package com.lorlalio.business.evaluation.service;

import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商月度评价明细 服务类
 */
public interface ISupplierMonthlyEvalDetailService extends IBaseService<SupplierMonthlyEvalDetailEntity> {
}
