/*
 * Binds TotalPlanMapper and TotalPlanEntity into BaseServiceImpl, so the inherited members do all
 * the real reading and writing of total plans. Each ITotalPlanService method declared here throws
 * UnsupportedOperationException, with the method's own name as the message. A caller that reaches
 * one of them gets that exception at once, and no data is touched.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.TotalPlanEntity;
import com.lorlalio.business.pro.rmat.mapper.TotalPlanMapper;
import com.lorlalio.business.pro.rmat.service.ITotalPlanService;
import com.lorlalio.business.pro.rmat.vo.PlanContrastV0;
import com.lorlalio.business.pro.rmat.vo.TotalPlanVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * The total plans of rent materials. The jobs of the program read them through the inherited
 * members (the plan lines' reference, the plan's bill-state hooks); the total plan's own controller
 * and its callers of the members below stand nowhere, so those are not written.
 */
@Service("totalPlanService")
public class TotalPlanServiceImpl extends BaseServiceImpl<TotalPlanMapper, TotalPlanEntity> implements ITotalPlanService {

    @Override
    public TotalPlanVO saveOrUpdateTotalPlan(TotalPlanVO vo, Boolean isAll) {
        throw new UnsupportedOperationException("saveOrUpdateTotalPlan");
    }

    @Override
    public TotalPlanVO queryDetail(Long id, boolean isById) {
        throw new UnsupportedOperationException("queryDetail");
    }

    @Override
    public void delByPlanId(Long signId) {
        throw new UnsupportedOperationException("delByPlanId");
    }

    @Override
    public void delByIds(List<TotalPlanVO> list) {
        throw new UnsupportedOperationException("delByIds");
    }

    @Override
    public ExecutionVO targetCost(TotalPlanVO totalPlanVO, String useStatus) {
        throw new UnsupportedOperationException("targetCost");
    }

    @Override
    public ParamsCheckVO targetCostCtrl(TotalPlanVO totalPlanVO) {
        throw new UnsupportedOperationException("targetCostCtrl");
    }

    @Override
    public ParamsCheckVO viewTargetCostCtrlInfo(Long id) {
        throw new UnsupportedOperationException("viewTargetCostCtrlInfo");
    }

    /**
     * Callers wanting a project's plans get the exception here, so a plain query through the
     * inherited members is the route that returns rows.
     */
    @Override
    public List<TotalPlanEntity> listTotalPlanByProjectId(Long id) {
        throw new UnsupportedOperationException("listTotalPlanByProjectId");
    }

    @Override
    public Boolean syncPushExecution(Long id) {
        throw new UnsupportedOperationException("syncPushExecution");
    }

    @Override
    public List<PlanContrastV0> getContrastInfo(Long totalPlanId, Long compareId) {
        throw new UnsupportedOperationException("getContrastInfo");
    }
}
