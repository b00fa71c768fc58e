/*
 * Data-access service for RentBidSupplierEntity rows through RentBidSupplierMapper. It declares
 * nothing itself, so every operation comes from BaseServiceImpl specialised to that mapper and
 * entity.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.business.tender.rent.bean.RentBidSupplierEntity;
import com.lorlalio.business.tender.rent.mapper.RentBidSupplierMapper;
import com.lorlalio.business.tender.rent.service.IRentBidSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentBidSupplierService")
public class RentBidSupplierServiceImpl extends BaseServiceImpl<RentBidSupplierMapper, RentBidSupplierEntity> implements IRentBidSupplierService {

}
