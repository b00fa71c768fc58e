package com.lorlalio.business.steelstructure.promaterial.plan.service.impl;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.MasterPlanDetailChangeHisEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.mapper.MasterPlanDetailChangeHisMapper;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IMasterPlanDetailChangeHisService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 大宗物资总计划变更审批单明细变更 历史 service逻辑实现
 */
@Service("promaterialMasterPlanDetailChangeHisService")
public class MasterPlanDetailChangeHisServiceImpl extends BaseServiceImpl<MasterPlanDetailChangeHisMapper, MasterPlanDetailChangeHisEntity> implements IMasterPlanDetailChangeHisService {

}
