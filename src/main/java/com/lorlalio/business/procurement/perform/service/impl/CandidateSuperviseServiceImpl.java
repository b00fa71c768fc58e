/*
 * Registers the service bean "candidateSuperviseService" for CandidateSuperviseEntity. It declares
 * no members of its own, so every operation comes from BaseServiceImpl typed with
 * CandidateSuperviseMapper and this entity.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.CandidateSuperviseEntity;
import com.lorlalio.business.procurement.perform.mapper.CandidateSuperviseMapper;
import com.lorlalio.business.procurement.perform.service.ICandidateSuperviseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("candidateSuperviseService")
public class CandidateSuperviseServiceImpl extends BaseServiceImpl<CandidateSuperviseMapper, CandidateSuperviseEntity> implements ICandidateSuperviseService {

}
