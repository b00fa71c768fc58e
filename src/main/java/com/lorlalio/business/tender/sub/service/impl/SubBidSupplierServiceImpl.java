/*
 * Spring service bean named subBidSupplierService that declares nothing itself. Every method it
 * has comes from BaseServiceImpl, typed with SubBidSupplierMapper and SubBidSupplierEntity, or
 * from ISubBidSupplierService.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.business.tender.sub.bean.SubBidSupplierEntity;
import com.lorlalio.business.tender.sub.mapper.SubBidSupplierMapper;
import com.lorlalio.business.tender.sub.service.ISubBidSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subBidSupplierService")
public class SubBidSupplierServiceImpl extends BaseServiceImpl<SubBidSupplierMapper, SubBidSupplierEntity> implements ISubBidSupplierService {

}
