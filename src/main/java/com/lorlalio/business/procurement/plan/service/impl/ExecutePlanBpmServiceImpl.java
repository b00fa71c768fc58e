/*
 * Approval-flow hooks for execute plan bills, where only the withdraw-for-modification and
 * abandon-approval checks do work and every other hook returns success at once. Both checks load
 * the bill and require its abnormal status to be 1. They then collect the distinct purchase plan
 * ids from its detail rows. They refuse when any of those plans has abnormal status 2, 3 or 4, or
 * has a plan exception bill in state 0, 2, 4, 5 or 6. The checks only read data, so they change
 * nothing whether they pass or fail.
 */
package com.lorlalio.business.procurement.plan.service.impl;

import com.lorlalio.business.procurement.plan.bean.ExecutePlanDetailEntity;
import com.lorlalio.business.procurement.plan.bean.ExecutePlanEntity;
import com.lorlalio.business.procurement.plan.bean.PlanExceptionEntity;
import com.lorlalio.business.procurement.plan.bean.PurchasePlanEntity;
import com.lorlalio.business.procurement.plan.service.IExecutePlanService;
import com.lorlalio.business.procurement.plan.service.IPlanExceptionService;
import com.lorlalio.business.procurement.plan.service.IPurchasePlanService;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("executePlan")
public class ExecutePlanBpmServiceImpl implements ICommonBusinessService {

    /**
     * Loads the execute plan bill whose detail list the checks read.
     */
    @Autowired
    private IExecutePlanService service;

    /**
     * Queried for the bill's purchase plans that are in a blocking abnormal status.
     */
    @Autowired
    private IPurchasePlanService planService;

    /**
     * Queried for plan exception bills still in one of the listed states.
     */
    @Autowired
    private IPlanExceptionService exceptionService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 同意流程，提交审批，后处理
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

    /**
     * 有异议时，退回修改前处理
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        ExecutePlanEntity entity = service.selectById(billId);
        // Any abnormal status other than 1, including null, stops the withdrawal before any query
        // runs.
        if(!Objects.equals(1, entity.getAbnormalStatus())){
            return CommonResponse.error("该执行单是异常状态！不支持撤回！");
        }
        // With no detail rows there are no plans to check, so the bill passes on the status test
        // alone.
        if(ListUtil.isNotEmpty(entity.getExecutePlanDetailList())){
            // distinct keeps the IN list short when several detail rows point at the same plan;
            // for example rows with plan ids 5, 5, 8 give [5, 8].
            List<Long> ids = entity.getExecutePlanDetailList().stream().map(ExecutePlanDetailEntity::getPlanId).distinct().collect(Collectors.toList());
            QueryParam queryWrapper = new QueryParam();
            queryWrapper.getParams().put("id", new Parameter("in", ids));
            // The query carries both this status filter and the id filter above, and a single
            // returned plan is enough to refuse the withdrawal.
            queryWrapper.getParams().put("abnormalStatus", new Parameter("in", "2,3,4"));
            List<PurchasePlanEntity> planList = planService.queryList(queryWrapper,false);
            if(ListUtil.isNotEmpty(planList)){
                return CommonResponse.error("该执行单存在异常状态为【取消采购】 或者 【暂停采购】 【重新采购】的采购计划！不支持撤回！");
            }

            // A fresh QueryParam is needed so the plan filters above do not carry over into the
            // exception query.
            queryWrapper = new QueryParam();
            // 取0制单状态
            queryWrapper.getParams().put("planId", new Parameter("in", ids));
            queryWrapper.getParams().put("billState", new Parameter("in", "0,2,4,5,6"));
            List<PlanExceptionEntity> exceptionList = exceptionService.queryList(queryWrapper,false);
            // Any such exception bill for these plans blocks withdrawal, even when the plans
            // themselves passed the previous check.
            if(ListUtil.isNotEmpty(exceptionList)){
                return CommonResponse.error("该执行单存在未生效的采购计划异常处理单！不支持撤回！");
            }

        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 在审批中，撤回处理
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * 同意流程，审批中，审批处理
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 有异议时，弃审前处理
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Same checks as the withdrawal hook, with the filters added in the other order and the
        // messages naming abandon-approval instead of withdrawal.
        ExecutePlanEntity entity = service.selectById(billId);
        if(!Objects.equals(1, entity.getAbnormalStatus())){
            return CommonResponse.error("该执行单是异常状态！不支持弃审！");
        }
        if(ListUtil.isNotEmpty(entity.getExecutePlanDetailList())){
            List<Long> ids = entity.getExecutePlanDetailList().stream().map(ExecutePlanDetailEntity::getPlanId).distinct().collect(Collectors.toList());
            QueryParam queryWrapper = new QueryParam();
            queryWrapper.getParams().put("abnormalStatus", new Parameter("in", "2,3,4"));
            queryWrapper.getParams().put("id", new Parameter("in", ids));
            List<PurchasePlanEntity> planList = planService.queryList(queryWrapper,false);
            if(ListUtil.isNotEmpty(planList)){
                return CommonResponse.error("该执行单存在异常状态为【取消采购】 或者 【暂停采购】 【重新采购】的采购计划！不支持弃审！");
            }

            queryWrapper = new QueryParam();
            queryWrapper.getParams().put("billState", new Parameter("in", "0,2,4,5,6"));
            queryWrapper.getParams().put("planId", new Parameter("in", ids));
            List<PlanExceptionEntity> exceptionList = exceptionService.queryList(queryWrapper,false);
            if(ListUtil.isNotEmpty(exceptionList)){
                return CommonResponse.error("该执行单存在未生效的采购计划异常处理单！不支持弃审！");
            }

        }
        return CommonResponse.success();
    }

    /**
     * 弃审后处理，billId为被弃审的实体id
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Nothing is restored after abandon-approval; the checks in beforeAbstainingProcessor are
        // the only work on this path.
        return CommonResponse.success();
    }

}
