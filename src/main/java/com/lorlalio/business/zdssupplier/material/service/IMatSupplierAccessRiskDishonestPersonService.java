package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAccessRiskDishonestPersonEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商入驻风险信息 - 失信被执行人信息接口
 */
public interface IMatSupplierAccessRiskDishonestPersonService extends IBaseService<MatSupplierAccessRiskDishonestPersonEntity> {
}
