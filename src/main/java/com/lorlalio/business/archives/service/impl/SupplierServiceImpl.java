package com.lorlalio.business.archives.service.impl;

import com.lorlalio.business.archives.bean.SupplierEntity;
import com.lorlalio.business.archives.mapper.SupplierMapper;
import com.lorlalio.business.archives.service.ISupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 供应商档案表 服务实现类
 * </p>
 *
 */
@Service("supplierService")
public class SupplierServiceImpl extends BaseServiceImpl<SupplierMapper, SupplierEntity> implements ISupplierService {

}
