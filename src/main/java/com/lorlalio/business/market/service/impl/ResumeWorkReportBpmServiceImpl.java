/*
 * Handles workflow hooks for the resume-work report (bean resumeWorkReport). On approval it reads
 * the report and checks that its project is still in the 停工 status. It then restores the project
 * status that the linked stop-work report saved in beforeProjectStatus.
 * StopWorkReportBpmServiceImpl writes that field when a stop-work report is approved, so a stop
 * must be approved before a matching resume. Withdrawal and abstaining are refused with an error,
 * and the other hooks return success and do nothing.
 */
package com.lorlalio.business.market.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.consts.ProjectBusinessStatusEnum;
import com.lorlalio.business.market.bean.ProjectRegisterEntity;
import com.lorlalio.business.market.bean.ResumeWorkReportEntity;
import com.lorlalio.business.market.bean.StopWorkReportEntity;
import com.lorlalio.business.market.service.IProjectRegisterService;
import com.lorlalio.business.market.service.IResumeWorkReportService;
import com.lorlalio.business.market.service.IStopWorkReportService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description 复工报告 流程实现
 */
@Service("resumeWorkReport")
public class ResumeWorkReportBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IResumeWorkReportService resumeWorkReportService;

    @Autowired
    private IProjectRegisterService projectRegisterService;
    
    /**
     * Used only to read the stop-work report that holds the status to restore.
     */
    @Autowired
    private IStopWorkReportService stopWorkReportService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Returns an error saying this bill supports neither 弃审 nor 撤回; the status restored on
        // approval has no undo step in this class.
        return CommonResponse.error("该单据不支持弃审和撤回");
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
        // billId is the resume-work report's own id; its projectId and stopWorkId drive the rest
        // of the method.
        ResumeWorkReportEntity entity = resumeWorkReportService.selectById(billId);
        Long projectId = entity.getProjectId();
        ProjectRegisterEntity projectRegisterEntity = projectRegisterService.getById(projectId);
        // Guard: if the project has left 停工 since the stop was approved, nothing is written and an
        // error is returned. A null project status also counts as a mismatch, because equals()
        // returns false for it.
        if (!ProjectBusinessStatusEnum.停工.getBusinessStatus().equals(projectRegisterEntity.getStatus())){
            return CommonResponse.error("项目状态发生改变，非停工状态，修改项目状态失败！");
        }
        Long stopWorkId = entity.getStopWorkId();
        // The stop-work report named by stopWorkId carries the project status captured just before
        // that stop was applied.
        StopWorkReportEntity stopWorkReportEntity = stopWorkReportService.getById(stopWorkId);
        LambdaUpdateWrapper<ProjectRegisterEntity> updateWrapper = Wrappers.lambdaUpdate();
        updateWrapper.eq(BaseEntity::getId,projectId);
        // Example: a project at status A is stopped, so it becomes 停工 and A is saved on the stop
        // report; approving this resume sets it back to A, not to a fixed status.
        updateWrapper.set(ProjectRegisterEntity::getStatus,stopWorkReportEntity.getBeforeProjectStatus());
        // Only the status column of the row whose id equals projectId is set; the project's other
        // columns are left as they are.
        projectRegisterService.update(updateWrapper);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Same refusal as beforeHasBpmBack, so an approved resume cannot be abstained either.
        return CommonResponse.error("该单据不支持弃审和撤回");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
