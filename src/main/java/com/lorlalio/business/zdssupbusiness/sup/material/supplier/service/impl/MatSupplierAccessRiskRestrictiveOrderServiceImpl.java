package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.impl;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessRiskRestrictiveOrderEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.mapper.MatSupplierAccessRiskRestrictiveOrderMapper;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.IMatSupplierAccessRiskRestrictiveOrderService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 物资供应商准入单的限制消费令风险行，随准入单保存与读取。
 */
@Service("matSupplierAccessRiskRestrictiveOrderService")
public class MatSupplierAccessRiskRestrictiveOrderServiceImpl extends BaseServiceImpl<MatSupplierAccessRiskRestrictiveOrderMapper, MatSupplierAccessRiskRestrictiveOrderEntity> implements IMatSupplierAccessRiskRestrictiveOrderService {
}
