package com.lorlalio.business.contractbase.pool.contractpool.service.impl;

import com.lorlalio.business.contractbase.pool.contractpool.bean.SupplierEntity;
import com.lorlalio.business.contractbase.pool.contractpool.mapper.SupplierMapper;
import com.lorlalio.business.contractbase.pool.contractpool.service.ISupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * 供应商（从共享中心同步到合同池的副本）
 */
@Service("supplierService")
public class SupplierServiceImpl extends BaseServiceImpl<SupplierMapper, SupplierEntity> implements ISupplierService {
}
