/*
 * Spring service bean bound to the administrative penalty risk mapper and entity. It declares no
 * methods of its own.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.impl;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessRiskAdministrativePenaltyEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper.SupplierAccessRiskAdministrativePenaltyMapper;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierAccessRiskAdministrativePenaltyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * All reads and writes come from BaseServiceImpl, typed by the mapper and entity given here;
 * callers reach it through its interface.
 */
@Service("supplierAccessRiskAdministrativePenaltyService")
public class SupplierAccessRiskAdministrativePenaltyServiceImpl extends BaseServiceImpl<SupplierAccessRiskAdministrativePenaltyMapper, SupplierAccessRiskAdministrativePenaltyEntity> implements ISupplierAccessRiskAdministrativePenaltyService {
}
