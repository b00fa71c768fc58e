package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessRiskRestrictiveOrderEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 分包供应商准入限制消费令
 */
public interface ISupplierAccessRiskRestrictiveOrderService extends IBaseService<SupplierAccessRiskRestrictiveOrderEntity> {

}
