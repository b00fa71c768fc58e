/*
 * Spring service bean bound to the serious law-breaking risk mapper and entity, with no methods of
 * its own.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.impl;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessRiskBreakLawSeriousEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper.SupplierAccessRiskBreakLawSeriousMapper;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierAccessRiskBreakLawSeriousService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Every operation is inherited from BaseServiceImpl and works on the entity and mapper types named
 * in this declaration.
 */
@Service("supplierAccessRiskBreakLawSeriousService")
public class SupplierAccessRiskBreakLawSeriousServiceImpl extends BaseServiceImpl<SupplierAccessRiskBreakLawSeriousMapper, SupplierAccessRiskBreakLawSeriousEntity> implements ISupplierAccessRiskBreakLawSeriousService {
}
