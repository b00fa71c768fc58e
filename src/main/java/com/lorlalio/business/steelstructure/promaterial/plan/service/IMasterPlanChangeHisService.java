/*
 * Declares the service for master plan change history records, adding to the base entity service
 * one lookup that returns a history view for a change id and a detail flag.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.service;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.MasterPlanChangeHisEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.MasterPlanChangeHisVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 总招采计划变更历史服务接口类
 */
public interface IMasterPlanChangeHisService extends IBaseService<MasterPlanChangeHisEntity> {

    MasterPlanChangeHisVO queryDetail(Long changeId, boolean withDetail);
}
