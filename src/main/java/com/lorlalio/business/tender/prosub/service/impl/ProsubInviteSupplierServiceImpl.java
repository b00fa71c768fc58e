/*
 * Provides the IProsubInviteSupplierService bean. It inherits every operation from BaseServiceImpl
 * over ProsubInviteSupplierMapper and ProsubInviteSupplierEntity and adds nothing.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.lorlalio.business.tender.prosub.bean.ProsubInviteSupplierEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubInviteSupplierMapper;
import com.lorlalio.business.tender.prosub.service.IProsubInviteSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name prosubInviteSupplierService must match the name used by any by-name lookup.
 */
@Service("prosubInviteSupplierService")
public class ProsubInviteSupplierServiceImpl extends BaseServiceImpl<ProsubInviteSupplierMapper, ProsubInviteSupplierEntity> implements IProsubInviteSupplierService {
}
