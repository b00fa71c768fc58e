/*
 * Workflow callbacks for the total-plan bill, reached through the ICommonBusinessService interface
 * under the name totalPlan. On submit and on approval, the helper validates the plan's detail
 * rows, and then commit and approval times are stamped on the plan row. Approval also derives a
 * finish flag from the start date and pushes the bill into the execution plan. Withdrawal is
 * refused while a change bill or any year, month or week plan exists for the project. Otherwise it
 * removes the project's light records, blanks the stamped fields and rolls the execution plan
 * back. The remaining callbacks only return success.
 */
package com.lorlalio.business.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.fill.bean.ProjectLightEntity;
import com.lorlalio.business.fill.service.IProjectLightService;
import com.lorlalio.business.plan.bean.ExecPlanEntity;
import com.lorlalio.business.plan.bean.MonthPlanEntity;
import com.lorlalio.business.plan.bean.TotalPlanDetailEntity;
import com.lorlalio.business.plan.bean.TotalPlanEntity;
import com.lorlalio.business.plan.bean.WeekPlanEntity;
import com.lorlalio.business.plan.bean.YearPlanEntity;
import com.lorlalio.business.plan.cons.PlanConstant;
import com.lorlalio.business.plan.handler.CommonHelper;
import com.lorlalio.business.plan.service.IExecPlanService;
import com.lorlalio.business.plan.service.IMonthPlanService;
import com.lorlalio.business.plan.service.ITotalPlanDetailService;
import com.lorlalio.business.plan.service.ITotalPlanService;
import com.lorlalio.business.plan.service.IWeekPlanService;
import com.lorlalio.business.plan.service.IYearPlanService;
import com.lorlalio.business.plan.utils.DateUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("totalPlan")
public class TotalPlanBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ITotalPlanService totalPlanService;
    @Autowired
    private IExecPlanService execPlanService;
    @Autowired
    private CommonHelper commonHelper;
    @Autowired
    private ITotalPlanDetailService detailService;
    @Autowired
    private IYearPlanService yearPlanService;
    @Autowired
    private IMonthPlanService monthPlanService;
    @Autowired
    private IWeekPlanService weekPlanService;
    @Autowired
    private IProjectLightService projectLightService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("这是提交前回调");
        // Detail rows belong to the plan through progress_id equal to the bill id. They are
        // validated before the commit time is written, so the stamp is applied only once the
        // helper returns.
        List<TotalPlanDetailEntity> detailList = detailService.list(new QueryWrapper<TotalPlanDetailEntity>().eq("progress_id", billId));
        commonHelper.validateEmployeeEntity(detailList);
        // The update sets only the commitTime column, and only on the row whose id is billId.
        LambdaUpdateWrapper<TotalPlanEntity> lambd = new LambdaUpdateWrapper<>();
        lambd.set(TotalPlanEntity::getCommitTime, new Date());
        lambd.eq(BaseEntity::getId, billId);
        totalPlanService.update(lambd);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("这是提交完回调");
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
        // The same detail validation as on submit runs again here, before any approval field is
        // written.
        List<TotalPlanDetailEntity> detailList = detailService.list(new QueryWrapper<TotalPlanDetailEntity>().eq("progress_id", billId));
        commonHelper.validateEmployeeEntity(detailList);
        // A bill approved straight from the uncommitted or unapproved state gets a commit time in
        // its own update, before the approval update below.
        if (BillStateEnum.UNCOMMITED_STATE.getBillStateCode() == state || BillStateEnum.UNAPPROVED.getBillStateCode() == state) {
            LambdaUpdateWrapper<TotalPlanEntity> lambd = new LambdaUpdateWrapper<>();
            lambd.set(TotalPlanEntity::getCommitTime, new Date());
            lambd.eq(BaseEntity::getId, billId);
            totalPlanService.update(lambd);
        }
        // The plan is reloaded after that update so that its start date can be read for the finish
        // flag.
        TotalPlanEntity totalPlanEntity = totalPlanService.selectById(billId);
        LambdaUpdateWrapper<TotalPlanEntity> lambd = new LambdaUpdateWrapper<>();
        lambd.set(TotalPlanEntity::getApprovedTime, new Date());
        if (totalPlanEntity.getStartDate() != null) {
            // finishFlag is the day count minus 9; for example, a getBetweenDays result of 12
            // gives 3, and a result of 5 gives -4. With no start date, the flag column is left
            // untouched.
            Integer subDay = DateUtil.getBetweenDays(new Date(), totalPlanEntity.getStartDate());
            Integer finishFlag = subDay - 9;
            lambd.set(TotalPlanEntity::getFinishFlag, finishFlag);
        }
        // state is unboxed for this comparison, so it must not be null; when it is 1, the commit
        // time is rewritten in the same update as the approval time.
        if (state == 1) {
            lambd.set(TotalPlanEntity::getCommitTime, new Date());
        }
        lambd.eq(BaseEntity::getId, billId);
        totalPlanService.update(lambd);
        // The execution plan is pushed only after the plan row holds its approval time and flag.
        execPlanService.pushExecPlan(billId, PlanConstant.TOTAL_PLAN);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        TotalPlanEntity totalPlanEntity = totalPlanService.selectById(billId);
        // Any change status other than CHANGE_NO stops the withdrawal with an error response,
        // before anything is changed.
        if (totalPlanEntity.getChangeStatus() != PlanConstant.CHANGE_NO) {
            return CommonResponse.error("计划存在变更单，暂不支持回退!");
        }
        // Withdrawal is also blocked when checkBill finds a year, month or week plan for the same
        // project.
        if (checkBill(totalPlanEntity.getProjectId())) {
            return CommonResponse.error("单据被下游引用，暂不支持回退!");
        }
        // Project validation runs before any deletion, so a failure here leaves the light records
        // and the timestamps intact.
        execPlanService.validateProject(totalPlanEntity.getProjectId(), totalPlanEntity.getId());
        // The project's execution plan is looked up only to obtain its id, which keys the light
        // records removed next.
        ExecPlanEntity data = execPlanService.getOne(new QueryWrapper<ExecPlanEntity>().eq("project_id", totalPlanEntity.getProjectId()));
        projectLightService.remove(new LambdaQueryWrapper<ProjectLightEntity>().eq(ProjectLightEntity::getExecPlanId, data.getId()));
        LambdaUpdateWrapper<TotalPlanEntity> lambd = new LambdaUpdateWrapper<>();
        // The wrapper's set with null writes NULL into commitTime, approvedTime and finishFlag,
        // undoing what approval stored.
        lambd.set(TotalPlanEntity::getCommitTime, null);
        lambd.set(TotalPlanEntity::getApprovedTime, null);
        lambd.set(TotalPlanEntity::getFinishFlag, null);
        lambd.eq(BaseEntity::getId, billId);
        totalPlanService.update(lambd);
        // The execution-plan rollback comes last, after the plan row has been reset.
        execPlanService.pushExecPlanRollBack(billId, PlanConstant.TOTAL_PLAN);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    // true if any year, month or week plan exists for the project
    private Boolean checkBill(Long project){
        // The checks run in the order year, month, week and return at the first non-empty result,
        // so later queries are skipped.
        LambdaQueryWrapper<YearPlanEntity> ylambd = new LambdaQueryWrapper<>();
        ylambd.eq(YearPlanEntity::getProjectId, project);
        List<YearPlanEntity> list1 = yearPlanService.list(ylambd);
        if(CollectionUtils.isNotEmpty(list1)){
            return true;
        }

        LambdaQueryWrapper<MonthPlanEntity> mlambd = new LambdaQueryWrapper<>();
        mlambd.eq(MonthPlanEntity::getProjectId, project);
        List<MonthPlanEntity> list2 = monthPlanService.list(mlambd);
        if(CollectionUtils.isNotEmpty(list2)){
            return true;
        }


        LambdaQueryWrapper<WeekPlanEntity> wlambd = new LambdaQueryWrapper<>();
        wlambd.eq(WeekPlanEntity::getProjectId, project);
        List<WeekPlanEntity> list3 = weekPlanService.list(wlambd);
        if(CollectionUtils.isNotEmpty(list3)){
            return true;
        }
        return false;
    }
}
