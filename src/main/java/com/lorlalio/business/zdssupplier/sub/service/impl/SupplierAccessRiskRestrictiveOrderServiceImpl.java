package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessRiskRestrictiveOrderEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierAccessRiskRestrictiveOrderMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierAccessRiskRestrictiveOrderService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 限制高消费
 *
 */
@Service("supplierAccessRiskRestrictiveOrderService")
public class SupplierAccessRiskRestrictiveOrderServiceImpl extends BaseServiceImpl<SupplierAccessRiskRestrictiveOrderMapper, SupplierAccessRiskRestrictiveOrderEntity> implements ISupplierAccessRiskRestrictiveOrderService {

}
