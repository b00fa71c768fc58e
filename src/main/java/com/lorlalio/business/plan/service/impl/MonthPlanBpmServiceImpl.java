/*
 * Handles the workflow hooks for a month plan bill, registered as the "monthPlan" service. Submit
 * and approval first run the employee check on every detail row whose progress_id matches the
 * bill, then stamp commit and approval times on the plan row; approval also pushes the plan to the
 * execution-plan service. Rollback is refused while the plan has a change status other than
 * CHANGE_NO or while week plans exist for the same project and month. Otherwise rollback deletes
 * linked month-light rows, clears the stamps and the finish flag, and rolls back the execution
 * plan. The remaining hooks do nothing and return success.
 */
package com.lorlalio.business.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.fill.service.IMonthLightService;
import com.lorlalio.business.plan.bean.MonthPlanDetailEntity;
import com.lorlalio.business.plan.bean.MonthPlanEntity;
import com.lorlalio.business.plan.bean.WeekPlanEntity;
import com.lorlalio.business.plan.cons.PlanConstant;
import com.lorlalio.business.plan.handler.CommonHelper;
import com.lorlalio.business.plan.service.IExecPlanService;
import com.lorlalio.business.plan.service.IMonthPlanDetailService;
import com.lorlalio.business.plan.service.IMonthPlanService;
import com.lorlalio.business.plan.service.IWeekPlanService;
import com.lorlalio.business.plan.utils.DateUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/***
 * 月计划业务处理类
 */
@Service(value = "monthPlan")
public class MonthPlanBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IMonthPlanService monthPlanService;
    @Autowired
    private IMonthPlanDetailService monthPlanDetailService;
    @Autowired
    private IExecPlanService execPlanService;
    @Autowired
    private IWeekPlanService weekPlanService;

    @Autowired
    private IMonthLightService monthLightService;
    @Autowired
    private CommonHelper commonHelper;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        //【提交必填写】编制责任人，施工负责人
        List<MonthPlanDetailEntity> detailList = monthPlanDetailService.list(new QueryWrapper<MonthPlanDetailEntity>().eq("progress_id",billId));
        // The helper's return value is not inspected, so it can stop the submit only by throwing,
        // and in that case the commit time is never written.
        commonHelper.validateEmployeeEntity(detailList);

        //更新提交时间
        LambdaUpdateWrapper<MonthPlanEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.set(MonthPlanEntity::getCommitTime, new Date());
        // Limits the update to this one plan row; an update wrapper without a condition would
        // apply the set to every row in the table.
        updateWrapper.eq(BaseEntity::getId, billId);
        monthPlanService.update(updateWrapper);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        //【审批/提交必填写】编制责任人，施工负责人
        List<MonthPlanDetailEntity> detailList = monthPlanDetailService.list(new QueryWrapper<MonthPlanDetailEntity>().eq("progress_id",billId));
        commonHelper.validateEmployeeEntity(detailList);
        // For these two incoming states the commit time is written in a separate update before the
        // approval update below.
        if (BillStateEnum.UNCOMMITED_STATE.getBillStateCode() == state || BillStateEnum.UNAPPROVED.getBillStateCode() == state){
            //更新提交时间
            LambdaUpdateWrapper<MonthPlanEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.set(MonthPlanEntity::getCommitTime, new Date());
            updateWrapper.eq(BaseEntity::getId, billId);
            monthPlanService.update(updateWrapper);
        }
        //更新审批时间
        MonthPlanEntity planEntity = monthPlanService.selectById(billId);
        LambdaUpdateWrapper<MonthPlanEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.set(MonthPlanEntity::getApprovedTime, new Date());
        //设置完成标识
        if (planEntity.getPlanBeginDate() != null){
            // The finish flag stores the day difference that DateUtil.getSubDay computes between
            // now and the plan begin date. When the plan has no begin date, the flag is left
            // unchanged.
            Integer subDay = DateUtil.getSubDay(new Date(), planEntity.getPlanBeginDate());
            updateWrapper.set(MonthPlanEntity::getFinishFlag,subDay);
        }
        // When the incoming state equals 1, the commit time is also set, in the same statement as
        // the approval time.
        if (state == 1){
            updateWrapper.set(MonthPlanEntity::getCommitTime, new Date());
        }
        updateWrapper.eq(BaseEntity::getId, billId);
        monthPlanService.update(updateWrapper);
        // The push is made only after the approval update has been issued, and it is tagged with
        // the month-plan type constant.
        execPlanService.pushExecPlan(billId,PlanConstant.MONTH_PLAN);

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        MonthPlanEntity planEntity = monthPlanService.selectById(billId);
        // This check and the week-plan check below return an error before any data is changed, so
        // a refused rollback leaves the plan untouched.
        if (planEntity.getChangeStatus() != PlanConstant.CHANGE_NO){
            return CommonResponse.error("计划存在变更单，暂不支持回退功能!");
        }
        // The result is not used, so this project check can block the rollback only by throwing.
        // It runs before the week-plan lookup.
        execPlanService.validateProject(planEntity.getProjectId(), planEntity.getId());
        LambdaQueryWrapper<WeekPlanEntity> weekQueryWrapper = new LambdaQueryWrapper<>();
        weekQueryWrapper.eq(WeekPlanEntity::getProjectId,planEntity.getProjectId());
        weekQueryWrapper.eq(WeekPlanEntity::getPlanMonth,planEntity.getPlanMonth());
        // Only week plans with dr equal to 0 count, so rows with any other dr value do not block
        // the rollback.
        weekQueryWrapper.eq(BaseEntity::getDr,0);
        List<WeekPlanEntity> monthList = weekPlanService.list(weekQueryWrapper);
        if (CollectionUtils.isNotEmpty(monthList)){
            return CommonResponse.error("此月计划存在周计划，暂不支持回退功能!");
        }
        // Month-light rows are matched by month_plan_id and removed before the plan's stamps are
        // cleared.
        monthLightService.remove((Wrapper) new QueryWrapper().eq("month_plan_id",billId));
        //清空提交时间、审批时间和完成标识
        LambdaUpdateWrapper<MonthPlanEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // These explicit nulls in the update wrapper are written as SQL NULL, which an
        // entity-based update with null fields would skip by default.
        updateWrapper.set(MonthPlanEntity::getCommitTime, null);
        updateWrapper.set(MonthPlanEntity::getApprovedTime, null);
        updateWrapper.set(MonthPlanEntity::getFinishFlag, null);
        updateWrapper.eq(BaseEntity::getId, billId);
        monthPlanService.update(updateWrapper);
        // The execution-plan rollback runs last, after the plan row and the month-light rows have
        // already been reset.
        execPlanService.pushExecPlanRollBack(billId,PlanConstant.MONTH_PLAN);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
