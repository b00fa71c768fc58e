/*
 * Provides the resource requirement plan's service bean by extending BaseServiceImpl with its
 * mapper and entity, declaring nothing further.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.business.prjdocs.bean.PrjInvestResourceRequirePlanEntity;
import com.lorlalio.business.prjdocs.mapper.PrjInvestResourceRequirePlanMapper;
import com.lorlalio.business.prjdocs.service.IPrjInvestResourceRequirePlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Uses an explicit bean name, which must differ from prjInvestResourceRequirePlan, the name the
 * callback bean already holds.
 */
@Service("prjInvestResourceRequirePlanService")
public class PrjInvestResourceRequirePlanServiceImpl extends BaseServiceImpl<PrjInvestResourceRequirePlanMapper, PrjInvestResourceRequirePlanEntity> implements IPrjInvestResourceRequirePlanService {

}
