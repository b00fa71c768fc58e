package com.lorlalio.business.plan.service.impl;

import com.lorlalio.business.plan.bean.PlanDetailChangeHisEntity;
import com.lorlalio.business.plan.mapper.PlanDetailChangeHisMapper;
import com.lorlalio.business.plan.service.IPlanDetailChangeHisService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName PlanDetailChangeHisServiceImpl
 * @Desc 总计划明细变更历史表service实现类
 **/
@Service("planDetailChangeHisService")
public class PlanDetailChangeHisServiceImpl extends BaseServiceImpl<PlanDetailChangeHisMapper, PlanDetailChangeHisEntity> implements IPlanDetailChangeHisService {
}
