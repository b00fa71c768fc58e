package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessRiskDishonestPersonEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 分包供应商准入失信被执行人
 */
public interface ISupplierAccessRiskDishonestPersonService extends IBaseService<SupplierAccessRiskDishonestPersonEntity> {

}
