/*
 * Registers prosubBidSupplierService for ProsubBidSupplierEntity. It adds nothing of its own:
 * every operation is inherited from BaseServiceImpl, which works through ProsubBidSupplierMapper.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.lorlalio.business.tender.prosub.bean.ProsubBidSupplierEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubBidSupplierMapper;
import com.lorlalio.business.tender.prosub.service.IProsubBidSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("prosubBidSupplierService")
public class ProsubBidSupplierServiceImpl extends BaseServiceImpl<ProsubBidSupplierMapper, ProsubBidSupplierEntity> implements IProsubBidSupplierService {
}
