/*
 * Spring service registered as otherBidSupplierService over OtherBidSupplierMapper and
 * OtherBidSupplierEntity; it adds no members, so every query and save it offers comes from
 * BaseServiceImpl.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.business.tender.other.bean.OtherBidSupplierEntity;
import com.lorlalio.business.tender.other.mapper.OtherBidSupplierMapper;
import com.lorlalio.business.tender.other.service.IOtherBidSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("otherBidSupplierService")
public class OtherBidSupplierServiceImpl extends BaseServiceImpl<OtherBidSupplierMapper, OtherBidSupplierEntity> implements IOtherBidSupplierService {
}
