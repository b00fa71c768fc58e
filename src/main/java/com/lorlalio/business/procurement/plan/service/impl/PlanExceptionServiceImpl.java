/*
 * Implements IPlanExceptionService by handing PlanExceptionMapper and PlanExceptionEntity to
 * BaseServiceImpl as type arguments; the class body is empty, so its behaviour is inherited rather
 * than declared here.
 */
package com.lorlalio.business.procurement.plan.service.impl;

import com.lorlalio.business.procurement.plan.bean.PlanExceptionEntity;
import com.lorlalio.business.procurement.plan.mapper.PlanExceptionMapper;
import com.lorlalio.business.procurement.plan.service.IPlanExceptionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("planExceptionService")
public class PlanExceptionServiceImpl extends BaseServiceImpl<PlanExceptionMapper, PlanExceptionEntity> implements IPlanExceptionService {
}
