package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAccessRiskRestrictiveOrderEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierAccessRiskRestrictiveOrderMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierAccessRiskRestrictiveOrderService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
* @Description: 供应商准入风险-限制高消费
*
*/
@Service("matSupplierAccessRiskRestrictiveOrderService")
public class MatSupplierAccessRiskRestrictiveOrderServiceImpl
	extends
	BaseServiceImpl<MatSupplierAccessRiskRestrictiveOrderMapper, MatSupplierAccessRiskRestrictiveOrderEntity>
	implements IMatSupplierAccessRiskRestrictiveOrderService {

}
