/*
 * Registers rmatBidSupplierService, a data service over RmatBidSupplierEntity that takes every
 * method from BaseServiceImpl with RmatBidSupplierMapper as its mapper.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.business.tender.rmat.bean.RmatBidSupplierEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatBidSupplierMapper;
import com.lorlalio.business.tender.rmat.service.IRmatBidSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * No members are added or overridden here.
 */
@Service("rmatBidSupplierService")
public class RmatBidSupplierServiceImpl extends BaseServiceImpl<RmatBidSupplierMapper, RmatBidSupplierEntity> implements IRmatBidSupplierService {
}
