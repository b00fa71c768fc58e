package com.lorlalio.business.evaluation.service;

import com.lorlalio.business.evaluation.bean.SupplierAnnualEvalDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商年度评价明细 服务类
 */
public interface ISupplierAnnualEvalDetailService extends IBaseService<SupplierAnnualEvalDetailEntity> {
}
