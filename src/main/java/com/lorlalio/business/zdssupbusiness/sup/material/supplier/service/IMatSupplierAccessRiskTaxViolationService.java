package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessRiskTaxViolationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 材料供应商准入风险管理-纳税违法记录子表 服务类
 * </p>
 *
 */
public interface IMatSupplierAccessRiskTaxViolationService extends IBaseService<MatSupplierAccessRiskTaxViolationEntity> {

}
