package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessRiskDishonestPersonEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 材料供应商准入风险管理-失信人员子表 服务类
 * </p>
 *
 */
public interface IMatSupplierAccessRiskDishonestPersonService extends IBaseService<MatSupplierAccessRiskDishonestPersonEntity> {

}
