/*
 * Spring bean named "weekPlan" that supplies workflow hooks for week-plan bills. Before submit, it
 * validates the bill's detail rows and stamps the commit time. After approval, it validates again,
 * stamps the approval time, stores a day difference in finishFlag and pushes the plan to the
 * execution-plan service. Before abstaining, it checks with the bill-type API whether the bill is
 * referenced and validates the project. After abstaining, it clears those fields and rolls the
 * execution plan back. The remaining five hooks return success without doing anything.
 */
package com.lorlalio.business.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.plan.bean.WeekPlanDetailEntity;
import com.lorlalio.business.plan.bean.WeekPlanEntity;
import com.lorlalio.business.plan.cons.PlanConstant;
import com.lorlalio.business.plan.handler.CommonHelper;
import com.lorlalio.business.plan.service.IExecPlanService;
import com.lorlalio.business.plan.service.IWeekPlanDetailService;
import com.lorlalio.business.plan.service.IWeekPlanService;
import com.lorlalio.business.plan.utils.DateUtil;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("weekPlan")
public class WeekPlanBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private CommonHelper commonHelper;

    @Autowired
    private IWeekPlanService service;

    @Autowired
    private IWeekPlanDetailService detailService;

    @Autowired
    private IExecPlanService execPlanService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Detail rows point to their week plan through progress_id, which equals the bill id.
        // Validation runs first, so the commit-time update only happens once the helper call has
        // returned.
        List<WeekPlanDetailEntity> detailList = detailService.list(new QueryWrapper<WeekPlanDetailEntity>().eq("progress_id", billId));
        commonHelper.validateEmployeeEntity(detailList);
        LambdaUpdateWrapper<WeekPlanEntity> lambd = new LambdaUpdateWrapper<>();
        lambd.set(WeekPlanEntity::getCommitTime, new Date());
        lambd.eq(BaseEntity::getId, billId);
        service.update(lambd);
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
        List<WeekPlanDetailEntity> detailList = detailService.list(new QueryWrapper<WeekPlanDetailEntity>().eq("progress_id", billId));
        commonHelper.validateEmployeeEntity(detailList);
        // The commit time is stamped here when the incoming state is uncommitted or unapproved.
        // This covers a bill that reaches approval without the submit hook having set its commit
        // time.
        if (BillStateEnum.UNCOMMITED_STATE.getBillStateCode() == state || BillStateEnum.UNAPPROVED.getBillStateCode() == state) {
            LambdaUpdateWrapper<WeekPlanEntity> lambd = new LambdaUpdateWrapper<>();
            lambd.set(WeekPlanEntity::getCommitTime, new Date());
            lambd.eq(BaseEntity::getId, billId);
            service.update(lambd);
        }
        // The head row is reloaded after the optional commit-time update. It is read here only for
        // its plan begin date.
        WeekPlanEntity weekPlanEntity = service.selectById(billId);
        LambdaUpdateWrapper<WeekPlanEntity> lambd = new LambdaUpdateWrapper<>();
        lambd.set(WeekPlanEntity::getApprovedTime, new Date());
        if (weekPlanEntity.getPlanBeginDate() != null) {
            // finishFlag takes the day count that DateUtil.getSubDay returns for now against the
            // plan begin date. With no begin date the flag is left as it is.
            Integer subDay = DateUtil.getSubDay(new Date(), weekPlanEntity.getPlanBeginDate());
            lambd.set(WeekPlanEntity::getFinishFlag, subDay);
        }
        // When state is 1, the commit time is set again in the same update that writes the
        // approval time and flag.
        if (state == 1) {
            lambd.set(WeekPlanEntity::getCommitTime, new Date());
        }
        lambd.eq(BaseEntity::getId, billId);
        service.update(lambd);
        // The push to the execution-plan service comes after the head update, so it runs once the
        // approval fields are written.
        execPlanService.pushExecPlan(billId, PlanConstant.WEEK_PLAN);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // The platform reports whether other bills reference this one. A failure returns its
        // message as an error and skips the project check.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error(res.getMsg());
        }
        WeekPlanEntity entity = service.selectById(billId);
        execPlanService.validateProject(entity.getProjectId(), billId);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        LambdaUpdateWrapper<WeekPlanEntity> lambd = new LambdaUpdateWrapper<>();
        // These are the three fields that submit and approval write. Nulling them restores the
        // bill's pre-submit shape before the execution plan is rolled back.
        lambd.set(WeekPlanEntity::getCommitTime, null);
        lambd.set(WeekPlanEntity::getApprovedTime, null);
        lambd.set(WeekPlanEntity::getFinishFlag, null);
        lambd.eq(BaseEntity::getId, billId);
        service.update(lambd);
        execPlanService.pushExecPlanRollBack(billId, PlanConstant.WEEK_PLAN);
        return CommonResponse.success();
    }
}
