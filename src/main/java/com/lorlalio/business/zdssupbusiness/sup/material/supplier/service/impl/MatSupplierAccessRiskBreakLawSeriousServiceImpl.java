package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.impl;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessRiskBreakLawSeriousEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.mapper.MatSupplierAccessRiskBreakLawSeriousMapper;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.IMatSupplierAccessRiskBreakLawSeriousService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 物资供应商准入单的严重违法风险行，随准入单保存与读取。
 */
@Service("matSupplierAccessRiskBreakLawSeriousService")
public class MatSupplierAccessRiskBreakLawSeriousServiceImpl extends BaseServiceImpl<MatSupplierAccessRiskBreakLawSeriousMapper, MatSupplierAccessRiskBreakLawSeriousEntity> implements IMatSupplierAccessRiskBreakLawSeriousService {
}
