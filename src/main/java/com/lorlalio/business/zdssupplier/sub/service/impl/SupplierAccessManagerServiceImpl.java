package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessManagerEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierAccessManagerMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierAccessManagerService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: SupplierAccessManagerServiceImpl
 * @Description: 供应商准入管理Service实现类service/impl
 */
@Service("supplierAccessManagerService")
public class SupplierAccessManagerServiceImpl extends BaseServiceImpl<SupplierAccessManagerMapper, SupplierAccessManagerEntity> implements ISupplierAccessManagerService {

}
