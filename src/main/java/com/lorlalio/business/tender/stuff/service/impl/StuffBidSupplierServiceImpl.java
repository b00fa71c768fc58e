/*
 * Provides the data service for StuffBidSupplierEntity by binding StuffBidSupplierMapper to
 * BaseServiceImpl, with every operation inherited and none added here.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.stuff.bean.StuffBidSupplierEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffBidSupplierMapper;
import com.lorlalio.business.tender.stuff.service.IStuffBidSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Named stuffBidSupplierService so it does not clash with the stuffBidSupplier workflow hook bean.
 */
@Service("stuffBidSupplierService")
public class StuffBidSupplierServiceImpl extends BaseServiceImpl<StuffBidSupplierMapper, StuffBidSupplierEntity> implements IStuffBidSupplierService {

}
