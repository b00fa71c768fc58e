package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierRiskRestrictiveOrderEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierRiskRestrictiveOrderMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierRiskRestrictiveOrderService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: SupplierRiskRestrictiveOrderServiceImpl
 * @Description: 分包商风险限制令实现类
 */
@Service("supplierRiskRestrictiveOrderService")
public class SupplierRiskRestrictiveOrderServiceImpl extends BaseServiceImpl<SupplierRiskRestrictiveOrderMapper, SupplierRiskRestrictiveOrderEntity> implements ISupplierRiskRestrictiveOrderService {

}
