/*
 * Spring service bean registered as planOverdraftService that joins PlanOverdraftMapper and
 * PlanOverdraftEntity through BaseServiceImpl; it adds no code, so all of its behaviour comes from
 * that base class.
 */
package com.lorlalio.business.profinance.plan.service.impl;

import com.lorlalio.business.profinance.plan.bean.PlanOverdraftEntity;
import com.lorlalio.business.profinance.plan.mapper.PlanOverdraftMapper;
import com.lorlalio.business.profinance.plan.service.IPlanOverdraftService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("planOverdraftService")
public class PlanOverdraftServiceImpl extends BaseServiceImpl<PlanOverdraftMapper, PlanOverdraftEntity> implements IPlanOverdraftService {

}
