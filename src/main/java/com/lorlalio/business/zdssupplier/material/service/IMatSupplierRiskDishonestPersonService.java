package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierRiskDishonestPersonEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 司系统-供应商信息-风险信息 - 失信被执行人信息 接口
 */
public interface IMatSupplierRiskDishonestPersonService extends IBaseService<MatSupplierRiskDishonestPersonEntity> {
}
