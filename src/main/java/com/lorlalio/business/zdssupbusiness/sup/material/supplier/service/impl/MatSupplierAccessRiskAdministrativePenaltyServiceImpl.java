package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.impl;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessRiskAdministrativePenaltyEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.mapper.MatSupplierAccessRiskAdministrativePenaltyMapper;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.IMatSupplierAccessRiskAdministrativePenaltyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 物资供应商准入单的行政处罚风险行，随准入单保存与读取。
 */
@Service("matSupplierAccessRiskAdministrativePenaltyService")
public class MatSupplierAccessRiskAdministrativePenaltyServiceImpl extends BaseServiceImpl<MatSupplierAccessRiskAdministrativePenaltyMapper, MatSupplierAccessRiskAdministrativePenaltyEntity> implements IMatSupplierAccessRiskAdministrativePenaltyService {
}
