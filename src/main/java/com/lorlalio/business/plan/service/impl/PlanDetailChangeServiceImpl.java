package com.lorlalio.business.plan.service.impl;

import com.lorlalio.business.plan.bean.PlanDetailChangeEntity;
import com.lorlalio.business.plan.mapper.PlanDetailChangeMapper;
import com.lorlalio.business.plan.service.IPlanDetailChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName PlanDetailChangeServiceImpl
 * @Desc 总计划明细变更表service实现类
 **/
@Service("planDetailChangeService")
public class PlanDetailChangeServiceImpl extends BaseServiceImpl<PlanDetailChangeMapper, PlanDetailChangeEntity> implements IPlanDetailChangeService {
}
