package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.business.projectmanage.bean.ReturnVisitPlanEntity;
import com.lorlalio.business.projectmanage.mapper.ReturnVisitPlanMapper;
import com.lorlalio.business.projectmanage.service.IReturnVisitPlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * CRUD service for return visit plans, inherited entirely from BaseServiceImpl over
 * ReturnVisitPlanMapper.
 */
@Service("returnVisitPlanService")
public class ReturnVisitPlanServiceImpl extends BaseServiceImpl<ReturnVisitPlanMapper, ReturnVisitPlanEntity> implements IReturnVisitPlanService {
}
