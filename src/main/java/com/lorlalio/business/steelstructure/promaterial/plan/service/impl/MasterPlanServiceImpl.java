/*
 * Registered as the bean promaterialMasterPlanService over MasterPlanMapper. Every method declared
 * here throws UnsupportedOperationException, with "IMasterPlanService." plus the method name as
 * its message, before reading any argument, so only the inherited base service reaches the table.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.service.impl;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.MasterPlanEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.mapper.MasterPlanMapper;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IMasterPlanService;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.MasterPlanContrastV0;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.MasterPlanVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 钢结构总计划: the master plans that the contract change's plan-amount check sums and that the
 * master plan and plan change hooks read and write. Its callers use the base service only; the
 * card members, which nothing in the program calls, throw {@link UnsupportedOperationException}.
 */
@Service("promaterialMasterPlanService")
public class MasterPlanServiceImpl extends BaseServiceImpl<MasterPlanMapper, MasterPlanEntity> implements IMasterPlanService {

    /**
     * Throws for any code and app type, so it returns neither a plan nor null.
     */
    @Override
    public MasterPlanVO queryByCode(String code, Integer appType) {
        throw new UnsupportedOperationException("IMasterPlanService.queryByCode");
    }

    /**
     * Throws for any project id, null included, so callers never receive a plan or null.
     */
    @Override
    public MasterPlanVO queryByProjectId(Long projectId, Integer appType) {
        throw new UnsupportedOperationException("IMasterPlanService.queryByProjectId");
    }

    /**
     * No save happens, and isSubmit, even when null, is never read.
     */
    @Override
    public CommonResponse<MasterPlanVO> saveOrUpdateMasterPlan(MasterPlanVO uploadVo, Boolean isSubmit) {
        throw new UnsupportedOperationException("IMasterPlanService.saveOrUpdateMasterPlan");
    }

    /**
     * Throws whatever isReturnDetail is, so neither a header nor its rows come back.
     */
    @Override
    public MasterPlanVO queryDetail(Long id, boolean isReturnDetail) {
        throw new UnsupportedOperationException("IMasterPlanService.queryDetail");
    }

    /**
     * Throws for any pair of plan ids, equal ones included, so no contrast rows are built.
     */
    @Override
    public List<MasterPlanContrastV0> getContrastInfo(Long planId, Long latestPlanId) {
        throw new UnsupportedOperationException("IMasterPlanService.getContrastInfo");
    }

    /**
     * Throws before startTime or the last two arguments are read, so a malformed startTime is
     * never reported as such.
     */
    @Override
    public ExecutionVO targetCost(MasterPlanVO masterPlanVO, String startTime, String 成本编码节点名称, Integer 类型) {
        throw new UnsupportedOperationException("IMasterPlanService.targetCost");
    }

    /**
     * Throws for any plan, so no check result comes back, whether passing or failing.
     */
    @Override
    public ParamsCheckVO targetCostCtrl(MasterPlanVO masterPlanVO) {
        throw new UnsupportedOperationException("IMasterPlanService.targetCostCtrl");
    }

    /**
     * Throws for any id, null included, so no stored check can be viewed through this bean.
     */
    @Override
    public ParamsCheckVO viewTargetCostCtrlInfo(Long id) {
        throw new UnsupportedOperationException("IMasterPlanService.viewTargetCostCtrlInfo");
    }

    /**
     * Throws before any push, so no CommonResponse is returned for any id.
     */
    @Override
    public CommonResponse<String> pushTargetCost(Long id) {
        throw new UnsupportedOperationException("IMasterPlanService.pushTargetCost");
    }
}
