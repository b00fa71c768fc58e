/*
 * Declares the master purchase plan operations on top of the base entity service. A plan can be
 * found by code or by project, in both cases together with an app type, and it can be read with or
 * without its details. It can be saved from a view with a submit flag, compared between two plan
 * ids, checked against target cost, and pushed to target cost by id. The check and the push take
 * ids or views and return wrapped results, not entities.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.service;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.MasterPlanEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.MasterPlanContrastV0;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.MasterPlanVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 总招采计划服务接口类
 */
public interface IMasterPlanService extends IBaseService<MasterPlanEntity> {

    MasterPlanVO queryByCode(String code, Integer appType);

    MasterPlanVO queryByProjectId(Long projectId, Integer appType);
    /**
     * Wraps its result in a CommonResponse and takes a boxed submit flag, whereas queryDetail
     * returns the view directly.
     */
    CommonResponse<MasterPlanVO> saveOrUpdateMasterPlan(MasterPlanVO uploadVo, Boolean isSubmit);

    /**
     * 查询总招采计划详情
     *
     * @param id
     * @param isReturnDetail
     * @return MasterPlanVO
     */
    public MasterPlanVO queryDetail(Long id, boolean isReturnDetail);

    List<MasterPlanContrastV0> getContrastInfo(Long planId, Long latestPlanId);

    /**
     * The last two parameters keep their names as written; startTime is passed as a string, not as
     * a Date.
     */
    ExecutionVO targetCost(MasterPlanVO masterPlanVO, String startTime, String 成本编码节点名称, Integer 类型);
    ParamsCheckVO targetCostCtrl(MasterPlanVO masterPlanVO);
    /**
     * 查询目标成本管控预警
     * @param id
     */
    ParamsCheckVO viewTargetCostCtrlInfo(Long id);

    /**
     * 推送目标成本
     * @param id
     */
    CommonResponse<String> pushTargetCost(Long id);
}
