/*
 * Spring bean named "yearPlan" that supplies the year-plan hooks of the shared bill-state workflow
 * through ICommonBusinessService. Submission and approval first pass the plan's detail rows, those
 * whose progress_id equals the bill id, to CommonHelper for employee validation. They then stamp
 * time columns on the year plan with partial updates. Approval also derives finishFlag and pushes
 * the plan to the execution-plan service. Abstaining refuses while a change status is set, or
 * while any month or week plan with dr 0 exists for the same project within the plan year;
 * otherwise it clears the stamps and rolls that push back.
 */
package com.lorlalio.business.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.plan.bean.MonthPlanEntity;
import com.lorlalio.business.plan.bean.WeekPlanEntity;
import com.lorlalio.business.plan.bean.YearPlanDetailEntity;
import com.lorlalio.business.plan.bean.YearPlanEntity;
import com.lorlalio.business.plan.cons.PlanConstant;
import com.lorlalio.business.plan.handler.CommonHelper;
import com.lorlalio.business.plan.service.IExecPlanService;
import com.lorlalio.business.plan.service.IMonthPlanService;
import com.lorlalio.business.plan.service.IWeekPlanService;
import com.lorlalio.business.plan.service.IYearPlanDetailService;
import com.lorlalio.business.plan.service.IYearPlanService;
import com.lorlalio.business.plan.utils.DateUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 年计划审批
 *
 */
@Service("yearPlan")
public class YearPlanBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IYearPlanService yearPlanService;

    @Autowired
    private IExecPlanService execPlanService;

    @Autowired
    private IMonthPlanService monthPlanService;

    @Autowired
    private IWeekPlanService weekPlanService;

    @Autowired
    private CommonHelper commonHelper;

    /**
     * Detail rows are looked up by the raw column name progress_id rather than a lambda getter, so
     * that string must match the table column.
     */
    @Autowired
    private IYearPlanDetailService detailService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Validation runs before the commit time is written, so if validateEmployeeEntity throws,
        // the plan keeps its previous commit time.
        List<YearPlanDetailEntity> detailList = detailService.list(new QueryWrapper<YearPlanDetailEntity>().eq("progress_id", billId));
        commonHelper.validateEmployeeEntity(detailList);
        LambdaUpdateWrapper<YearPlanEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // Only commitTime is set, on the row whose id is billId; the wrapper update writes just
        // the columns named with set.
        updateWrapper.set(YearPlanEntity::getCommitTime, new Date());
        updateWrapper.eq(YearPlanEntity::getId, billId);
        yearPlanService.update(updateWrapper);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // No post-submit work; this hook always returns success.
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
        List<YearPlanDetailEntity> detailList = detailService.list(new QueryWrapper<YearPlanDetailEntity>().eq("progress_id", billId));
        commonHelper.validateEmployeeEntity(detailList);
        // For bills approved from the uncommitted or unapproved state, commit time is stamped in a
        // separate update before the approval update built below.
        if (BillStateEnum.UNCOMMITED_STATE.getBillStateCode() == state || BillStateEnum.UNAPPROVED.getBillStateCode() == state) {
            LambdaUpdateWrapper<YearPlanEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.set(YearPlanEntity::getCommitTime, new Date());
            updateWrapper.eq(YearPlanEntity::getId, billId);
            yearPlanService.update(updateWrapper);
        }
        // The plan is read after that update; only its planBeginDate is used here.
        YearPlanEntity planEntity = yearPlanService.selectById(billId);
        LambdaUpdateWrapper<YearPlanEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.set(YearPlanEntity::getApprovedTime, new Date());
        // finishFlag is written only when a plan begin date exists; otherwise the column is left
        // unchanged.
        if (planEntity.getPlanBeginDate() != null) {
            // finishFlag stores the integer DateUtil.getSubDay returns for the current date
            // against the plan begin date.
            Integer subDay = DateUtil.getSubDay(new Date(), planEntity.getPlanBeginDate());
            updateWrapper.set(YearPlanEntity::getFinishFlag, subDay);
        }
        // State 1 also stamps commitTime within the same update; state is unboxed here, so a null
        // state throws NullPointerException.
        if (state == 1) {
            updateWrapper.set(YearPlanEntity::getCommitTime, new Date());
        }
        updateWrapper.eq(YearPlanEntity::getId, billId);
        // One update writes approvedTime, plus finishFlag and commitTime when their conditions
        // held, for the row with id billId.
        yearPlanService.update(updateWrapper);

        logger.info("年计划开始推送执行计划 bill-{}", billId);
        // The push to the execution plan happens only after the stamps are saved.
        execPlanService.pushExecPlan(billId, PlanConstant.YEAR_PLAN);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        YearPlanEntity planEntity = yearPlanService.selectById(billId);
        // A change status other than CHANGE_NO blocks the rollback before anything else is read or
        // written.
        if (planEntity.getChangeStatus() != PlanConstant.CHANGE_NO) {
            return CommonResponse.error("计划存在变更单，暂不支持回退功能!");
        }
        // The execution-plan service checks the project for this plan before the month and week
        // checks run.
        execPlanService.validateProject(planEntity.getProjectId(), planEntity.getId());

        // clear() zeroes every field, so c1 is 1 January 00:00 of planYear. For c2, roll moves
        // day-of-year 1 back to the year's last day (365, or 366 in a leap year) at 00:00 without
        // changing the year.
        Calendar c1 = Calendar.getInstance();
        c1.clear();
        c1.set(Calendar.YEAR, planEntity.getPlanYear());
        Date yearFirstDate = c1.getTime();
        Calendar c2 = Calendar.getInstance();
        c2.clear();
        c2.set(Calendar.YEAR, planEntity.getPlanYear());
        c2.roll(Calendar.DAY_OF_YEAR, -1);
        Date yearLastDate = c2.getTime();

        LambdaQueryWrapper<MonthPlanEntity> monthUpdateWrapper = new LambdaQueryWrapper<>();
        monthUpdateWrapper.eq(MonthPlanEntity::getProjectId, planEntity.getProjectId());
        // BETWEEN is inclusive at both ends, so month plans dated exactly on either bound count as
        // inside the year.
        monthUpdateWrapper.between(MonthPlanEntity::getPlanMonth, yearFirstDate, yearLastDate);
        monthUpdateWrapper.eq(MonthPlanEntity::getDr, 0);
        List<MonthPlanEntity> monthList = monthPlanService.list(monthUpdateWrapper);
        if (CollectionUtils.isNotEmpty(monthList)) {
            return CommonResponse.error("此年计划存在月计划，暂不支持回退功能!");
        }

        LambdaQueryWrapper<WeekPlanEntity> weekUpdateWrapper = new LambdaQueryWrapper<>();
        weekUpdateWrapper.eq(WeekPlanEntity::getProjectId, planEntity.getProjectId());
        // Week plans are matched on their own planMonth column, using the same year range and dr
        // 0.
        weekUpdateWrapper.between(WeekPlanEntity::getPlanMonth, yearFirstDate, yearLastDate);
        weekUpdateWrapper.eq(WeekPlanEntity::getDr, 0);
        List<WeekPlanEntity> weekList = weekPlanService.list(weekUpdateWrapper);
        if (CollectionUtils.isNotEmpty(weekList)) {
            return CommonResponse.error("此年计划存在周计划，暂不支持回退功能!");
        }

        LambdaUpdateWrapper<YearPlanEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // Nulls set through the update wrapper are written as NULL rather than skipped, so commit,
        // approval and finish data are wiped.
        updateWrapper.set(YearPlanEntity::getCommitTime, null);
        updateWrapper.set(YearPlanEntity::getApprovedTime, null);
        updateWrapper.set(YearPlanEntity::getFinishFlag, null);
        updateWrapper.eq(YearPlanEntity::getId, billId);
        yearPlanService.update(updateWrapper);
        logger.info("年计划开始撤回推送执行计划 bill-{}", billId);
        // The rollback is pushed only once every check has passed and the stamps are cleared.
        execPlanService.pushExecPlanRollBack(billId, PlanConstant.YEAR_PLAN);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
