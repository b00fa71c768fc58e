package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierRiskBreakLawSeriousEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 司系统-供应商信息-风险信息 - 严重违法信息 接口
 */
public interface IMatSupplierRiskBreakLawSeriousService extends IBaseService<MatSupplierRiskBreakLawSeriousEntity> {
}
