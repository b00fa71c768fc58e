package com.lorlalio.business.steelstructure.promaterial.plan.service.impl;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.BatPlanControlEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.mapper.BatPlanControlMapper;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IBatPlanControlService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 招标计划服务实现类
 */
@Service("promaterialBatPlanControlService")
public class BatPlanControlServiceImpl extends BaseServiceImpl<BatPlanControlMapper, BatPlanControlEntity> implements IBatPlanControlService {

}
