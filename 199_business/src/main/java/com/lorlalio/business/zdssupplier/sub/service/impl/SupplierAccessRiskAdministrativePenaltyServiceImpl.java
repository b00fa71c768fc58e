package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessRiskAdministrativePenaltyEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierAccessRiskAdministrativePenaltyMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierAccessRiskAdministrativePenaltyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 行政处罚信息
 *
 */
@Service("supplierAccessRiskAdministrativePenaltyService")
public class SupplierAccessRiskAdministrativePenaltyServiceImpl extends BaseServiceImpl<SupplierAccessRiskAdministrativePenaltyMapper, SupplierAccessRiskAdministrativePenaltyEntity> implements ISupplierAccessRiskAdministrativePenaltyService {

}
