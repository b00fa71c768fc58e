package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessRiskAdministrativePenaltyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 分包供应商准入行政处罚
 */
public interface ISupplierAccessRiskAdministrativePenaltyService extends IBaseService<SupplierAccessRiskAdministrativePenaltyEntity> {

}
