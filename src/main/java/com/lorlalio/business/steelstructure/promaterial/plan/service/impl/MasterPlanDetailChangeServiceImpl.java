package com.lorlalio.business.steelstructure.promaterial.plan.service.impl;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.MasterPlanDetailChangeEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.mapper.MasterPlanDetailChangeMapper;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IMasterPlanDetailChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 大宗物资总计划变更审批单明细变更 service逻辑实现
 */
@Service("promaterialMasterPlanDetailChangeService")
public class MasterPlanDetailChangeServiceImpl extends BaseServiceImpl<MasterPlanDetailChangeMapper, MasterPlanDetailChangeEntity> implements IMasterPlanDetailChangeService {

}
