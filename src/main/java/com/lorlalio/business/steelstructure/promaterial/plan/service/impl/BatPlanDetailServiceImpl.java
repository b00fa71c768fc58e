package com.lorlalio.business.steelstructure.promaterial.plan.service.impl;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.BatPlanDetailEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.mapper.BatPlanDetailMapper;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IBatPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 招标计划明细服务实现类
 */
@Service("promaterialBatPlanDetailService")
public class BatPlanDetailServiceImpl extends BaseServiceImpl<BatPlanDetailMapper, BatPlanDetailEntity> implements IBatPlanDetailService {

}
