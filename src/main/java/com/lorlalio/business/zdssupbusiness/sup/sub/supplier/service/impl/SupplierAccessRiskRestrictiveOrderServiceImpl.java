/*
 * Spring service bean bound to the restrictive order risk mapper and entity, with no methods of
 * its own.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.impl;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessRiskRestrictiveOrderEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper.SupplierAccessRiskRestrictiveOrderMapper;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierAccessRiskRestrictiveOrderService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Every operation is inherited from BaseServiceImpl and runs against the entity and mapper types
 * named in this declaration.
 */
@Service("supplierAccessRiskRestrictiveOrderService")
public class SupplierAccessRiskRestrictiveOrderServiceImpl extends BaseServiceImpl<SupplierAccessRiskRestrictiveOrderMapper, SupplierAccessRiskRestrictiveOrderEntity> implements ISupplierAccessRiskRestrictiveOrderService {
}
