package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.impl;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierChangeManagerEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper.SupplierManagerChangeMapper;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierChangeManagerService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 供方变更项目经理服务实现
 *
 */
@Service("supplierChangeManagerService")
public class SupplierChangeManagerServiceImpl extends BaseServiceImpl<SupplierManagerChangeMapper, SupplierChangeManagerEntity> implements ISupplierChangeManagerService {

}
