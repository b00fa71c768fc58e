package com.lorlalio.business.steelstructure.promaterial.plan.service.impl;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.MonthPlanDetailEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.mapper.MonthPlanDetailMapper;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IMonthPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 大宗物资月计划明细 service逻辑实现
 */
@Service("promaterialMonthPlanDetailService")
public class MonthPlanDetailServiceImpl extends BaseServiceImpl<MonthPlanDetailMapper, MonthPlanDetailEntity> implements IMonthPlanDetailService {

}
