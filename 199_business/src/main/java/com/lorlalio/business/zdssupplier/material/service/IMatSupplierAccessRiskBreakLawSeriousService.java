package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAccessRiskBreakLawSeriousEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商入驻 严重违法信息 接口
 */
public interface IMatSupplierAccessRiskBreakLawSeriousService extends IBaseService<MatSupplierAccessRiskBreakLawSeriousEntity> {
}
