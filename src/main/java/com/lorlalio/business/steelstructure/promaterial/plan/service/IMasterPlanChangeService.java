/*
 * Declares the change workflow for a master purchase plan: finding a project's unfinished change,
 * saving or deleting changes, and reading a change with or without its detail list or as history
 * records. It also covers saving from a view with a submit flag and the target cost control check.
 * targetCostCtrl takes a whole view object, while viewTargetCostCtrlInfo takes only an id; both
 * return a ParamsCheckVO.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.service;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.MasterPlanChangeEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.MasterPlanChangeHisVO;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.MasterPlanChangeVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 总招采计划变更服务接口类
 */
public interface IMasterPlanChangeService extends IBaseService<MasterPlanChangeEntity> {

    MasterPlanChangeEntity getUnFinishedChange(Long projectId);

    MasterPlanChangeEntity saveOrUpdatePlanChange(MasterPlanChangeEntity masterPlanChangeEntity);

    void deleteChangePlan(List<Long> ids);

    List<MasterPlanChangeHisVO> queryDetailRecord(Long changeId);


    MasterPlanChangeVO queryDetail(Long id, boolean isReturnDetailList);

    /**
     * isSubmit is a boxed Boolean, so callers may pass null as well as true or false.
     */
    CommonResponse<MasterPlanChangeVO> saveOrUpdateMasterPlan(MasterPlanChangeVO uploadVo, Boolean isSubmit);

    ParamsCheckVO targetCostCtrl(MasterPlanChangeVO masterPlanChangeVO);

    ParamsCheckVO viewTargetCostCtrlInfo(Long id);
}
