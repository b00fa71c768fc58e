/*
 * Registers the service bean "candidateSupplierService" for CandidateSupplierEntity. It declares
 * no members of its own, so every operation comes from BaseServiceImpl typed with
 * CandidateSupplierMapper and this entity.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.CandidateSupplierEntity;
import com.lorlalio.business.procurement.perform.mapper.CandidateSupplierMapper;
import com.lorlalio.business.procurement.perform.service.ICandidateSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("candidateSupplierService")
public class CandidateSupplierServiceImpl extends BaseServiceImpl<CandidateSupplierMapper, CandidateSupplierEntity> implements ICandidateSupplierService {

}
