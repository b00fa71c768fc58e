package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessRiskAdministrativePenaltyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 材料供应商准入风险管理-行政处罚子表 服务类
 * </p>
 *
 */
public interface IMatSupplierAccessRiskAdministrativePenaltyService extends IBaseService<MatSupplierAccessRiskAdministrativePenaltyEntity> {

}
