/*
 * Registers the service bean "candidateService" for CandidateEntity. It declares no members of its
 * own, so all behaviour comes from BaseServiceImpl typed with CandidateMapper and this entity.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.CandidateEntity;
import com.lorlalio.business.procurement.perform.mapper.CandidateMapper;
import com.lorlalio.business.procurement.perform.service.ICandidateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("candidateService")
public class CandidateServiceImpl extends BaseServiceImpl<CandidateMapper, CandidateEntity> implements ICandidateService {

}
