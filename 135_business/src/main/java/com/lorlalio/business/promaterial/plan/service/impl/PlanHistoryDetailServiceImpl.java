package com.lorlalio.business.promaterial.plan.service.impl;

import com.lorlalio.business.promaterial.plan.bean.PlanHistoryDetailEntity;
import com.lorlalio.business.promaterial.plan.mapper.PlanHistoryDetailMapper;
import com.lorlalio.business.promaterial.plan.service.IPlanHistoryDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 计划详情历史版本实现类
 *
 */
@Service("planHistoryDetailService")
public class PlanHistoryDetailServiceImpl extends BaseServiceImpl<PlanHistoryDetailMapper, PlanHistoryDetailEntity> implements IPlanHistoryDetailService {

}
