/*
 * Provides the supplier invite service by binding the invite mapper and entity to the framework's
 * generic base service, with no methods of its own.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.impl;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierInviteEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper.SupplierInviteMapper;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierInviteService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name supplierInviteService.
 */
@Service("supplierInviteService")
public class SupplierInviteServiceImpl extends BaseServiceImpl<SupplierInviteMapper, SupplierInviteEntity> implements ISupplierInviteService {

}
