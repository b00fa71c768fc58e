/*
 * Registers the Spring bean rmatInviteSupplierService for RmatInviteSupplierEntity rows. It has no
 * members, so its IRmatInviteSupplierService behaviour is inherited from BaseServiceImpl through
 * RmatInviteSupplierMapper.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.business.tender.rmat.bean.RmatInviteSupplierEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatInviteSupplierMapper;
import com.lorlalio.business.tender.rmat.service.IRmatInviteSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rmatInviteSupplierService")
public class RmatInviteSupplierServiceImpl extends BaseServiceImpl<RmatInviteSupplierMapper, RmatInviteSupplierEntity> implements IRmatInviteSupplierService {
}
