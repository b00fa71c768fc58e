/*
 * Implements the bill-workflow callbacks for work-plan progress logs, and only the after-approval
 * hook does any work. When a log is approved, it loads the log and copies the log's service date,
 * finish flag and remark onto the linked quarterly target and monthly task. It then uses the log's
 * source type to update either a person plan and its overall plan, or an overall plan directly.
 * Progress on an overall plan is rebuilt from the finish flags of all person plans that share it.
 * Each hook reports its outcome through a CommonResponse instead of throwing.
 */
package com.lorlalio.business.worklog.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.worklog.bean.WorkPlanEntity;
import com.lorlalio.business.worklog.bean.WorkPlanLogEntity;
import com.lorlalio.business.worklog.bean.WorkPlanPersonEntity;
import com.lorlalio.business.worklog.bean.WorkPlanTargetEntity;
import com.lorlalio.business.worklog.bean.WorkPlanTaskEntity;
import com.lorlalio.business.worklog.enums.PlanSourceTypeEnum;
import com.lorlalio.business.worklog.service.IWorkPlanLogService;
import com.lorlalio.business.worklog.service.IWorkPlanPersonService;
import com.lorlalio.business.worklog.service.IWorkPlanService;
import com.lorlalio.business.worklog.service.IWorkPlanTargetService;
import com.lorlalio.business.worklog.service.IWorkPlanTaskService;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("workPlanLog")
public class WorkPlanLogBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IWorkPlanService workPlanService;

    @Autowired
    private IWorkPlanPersonService workPlanPersonService;

    @Autowired
    private IWorkPlanLogService workPlanLogService;

    @Autowired
    private IWorkPlanTaskService workPlanTaskService;

    @Autowired
    private IWorkPlanTargetService workPlanTargetService;

    /**
     * Every hook here except afterApprovalProcessor returns success without reading or writing
     * data, so those workflow steps always pass through this service.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id,Integer status,String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer status, String billTypeCode, String param) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The id is the approved log's id. The target and task updates below run before the
     * source-type branch, so their saves are issued even on paths that later return an error
     * response.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer status, String billTypeCode) {

        WorkPlanLogEntity workPlanLogEntity = workPlanLogService.selectById(id);
        String sourceType = workPlanLogEntity.getSourceType();
        Long planId = workPlanLogEntity.getPlanId(); //计划ID
        Long taskId = workPlanLogEntity.getTaskId(); //个人计划任务ID
        Long targetId = workPlanLogEntity.getTargetId(); //个人季度任务ID

        // A log without a target id skips this step. A found target is always marked finished with
        // "1", whatever finish flag the log carries.
        if (targetId != null) {
            WorkPlanTargetEntity workPlanTargetEntity = workPlanTargetService.selectById(targetId); //季度任务
            if (workPlanTargetEntity != null) {
                //完成
                workPlanTargetEntity.setFinishDate(workPlanLogEntity.getServiceDate()); //季度任务完成时间
                workPlanTargetEntity.setFinishFlag("1"); //季度任务完成状态修改完成
                workPlanTargetService.saveOrUpdate(workPlanTargetEntity);
            }
        }

        // Unlike the target, the task takes the log's own finish flag, so a log can leave its
        // monthly task unfinished.
        WorkPlanTaskEntity workPlanTaskEntity = workPlanTaskService.selectById(taskId); //个人月度计划任务
        if (workPlanTaskEntity != null) {
            workPlanTaskEntity.setFinishDate(workPlanLogEntity.getServiceDate()); //月度完成时间
            workPlanTaskEntity.setFinishFlag(workPlanLogEntity.getFinishFlag()); //月度完成状态
            workPlanTaskEntity.setFinishRemark(workPlanLogEntity.getRemark()); //月度完成说明
            workPlanTaskService.saveOrUpdate(workPlanTaskEntity);
        }

        // Comparing against the enum's name string keeps a null source type from throwing; it
        // falls through to the final error instead.
        if (PlanSourceTypeEnum.个人计划.getStatusName().equals(sourceType)) { //个人计划
            WorkPlanPersonEntity workPlanPersonEntity = workPlanPersonService.selectById(planId);
            if (workPlanPersonEntity != null) {
                //修改个人计划完成状态
                workPlanPersonEntity.setProgressDate(workPlanLogEntity.getServiceDate());
                if (workPlanLogEntity.getFinishFlag().equals("1")) { //完成
                    workPlanPersonEntity.setFinishDate(workPlanLogEntity.getServiceDate());
                }
                workPlanPersonEntity.setFinishFlag(workPlanLogEntity.getFinishFlag()); //月度完成状态
                workPlanPersonEntity.setFinishRemark(workPlanLogEntity.getRemark());
                // Saving the person plan before the sibling query below lets the count see this
                // plan's new finish flag.
                workPlanPersonService.saveOrUpdate(workPlanPersonEntity);

                //修改总计划
                WorkPlanEntity workPlanEntity = workPlanService.selectById(workPlanPersonEntity.getPlanId()); //总计划
                if (workPlanEntity != null) {
                    workPlanEntity.setProgressTime(workPlanLogEntity.getServiceDate()); //进度时间
                    // The remark is joined to the duty person's name, so remark "done" and name
                    // "A" give "done--A".
                    workPlanEntity.setProgressRemark(workPlanLogEntity.getRemark() + "--" + workPlanLogEntity.getDutyPersonName()); //进度说明
                    // Progress counts the person plans under the same overall plan whose
                    // finishFlag is not "2". Example: three person plans, one with "2", gives "2/3".
                    List<WorkPlanPersonEntity> list = workPlanPersonService.list(Wrappers.lambdaQuery(WorkPlanPersonEntity.class)
                            .eq(WorkPlanPersonEntity::getPlanId, workPlanPersonEntity.getPlanId())); //获取相同总计划的个人计划
                    //计算进度
                    List<WorkPlanPersonEntity> finishList = list.stream().filter(s -> s.getFinishFlag().equals("2")).collect(Collectors.toList()); //获取未完成状态的计划
                    int finishNum = finishList.size(); //未完成状态的数量
                    int totalNum = list.size();//总数
                    workPlanEntity.setProgressName((totalNum - finishNum) + "/" + totalNum); //进度统计
                    // The plan is set finished only when no sibling has flag "2". If the query
                    // finds no person plans, the progress reads "0/0" and the overall plan is
                    // still marked finished.
                    if (ListUtil.isEmpty(finishList)) {
                        //全部完成，总计划修改为完成
                        workPlanEntity.setFinishFlag("1"); //总计划完成状态修改完成
                        workPlanEntity.setFinishDate(workPlanLogEntity.getServiceDate()); //计划完成时间
                    }
                    workPlanService.saveOrUpdate(workPlanEntity);
                    return CommonResponse.success();
                } else {
                    return CommonResponse.error("未找到[" + planId + "]总计划，推送总计划失败!");
                }
            } else {
                return CommonResponse.error("未找到[" + planId + "]个人计划，推送个人计划失败!");
            }

        } else if (PlanSourceTypeEnum.总计划.getStatusName().equals(sourceType)) {
            //修改总计划
            WorkPlanEntity workPlanEntity = workPlanService.selectById(planId); //总计划
            // For an overall-plan log, the plan's finish flag is copied straight from the log and
            // is not derived from person plans.
            if (workPlanEntity != null) {
                workPlanEntity.setProgressTime(workPlanLogEntity.getServiceDate()); //进度时间
                workPlanEntity.setFinishFlag(workPlanLogEntity.getFinishFlag());
                workPlanEntity.setProgressRemark(workPlanLogEntity.getRemark() + "--" + workPlanLogEntity.getDutyPersonName()); //进度说明
                // A blank finishPer leaves the stored rate unchanged. Otherwise "%" is appended,
                // so "45" becomes "45%".
                if (StrUtil.isNotBlank(workPlanLogEntity.getFinishPer())) {
                    workPlanEntity.setFinishPer(workPlanLogEntity.getFinishPer() + "%"); //整体推动率：截止本月的推动率数值填写，如45%
                }
                workPlanService.saveOrUpdate(workPlanEntity);
                return CommonResponse.success();
            } else {
                return CommonResponse.error("未找到[" + planId + "]总计划，推送总计划失败!");
            }
        } else if (PlanSourceTypeEnum.临时任务.getStatusName().equals(sourceType)) {
            return CommonResponse.success();
        }
        // This is reached for any source type that matches none of the three enum names, including
        // null.
        return CommonResponse.error("存在数据为空！");
    }

    /**
     * The abstain hooks are no-ops like the other non-approval hooks and always return success.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }
}
