/*
 * Service for invitation supplier rows, built on BaseServiceImpl with its mapper; it adds no
 * methods.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.stuff.bean.StuffInviteSupplierEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffInviteSupplierMapper;
import com.lorlalio.business.tender.stuff.service.IStuffInviteSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean stuffInviteSupplierService, the name callers inject it by.
 */
@Service("stuffInviteSupplierService")
public class StuffInviteSupplierServiceImpl extends BaseServiceImpl<StuffInviteSupplierMapper, StuffInviteSupplierEntity> implements IStuffInviteSupplierService {

}
