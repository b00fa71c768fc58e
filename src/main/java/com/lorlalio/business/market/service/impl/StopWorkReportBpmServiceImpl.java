/*
 * Handles workflow hooks for the stop-work report (bean stopWorkReport). On approval it sets the
 * project's status to ProjectBusinessStatusEnum.停工. It also stores the project's previous status
 * on the report in beforeProjectStatus, which ResumeWorkReportBpmServiceImpl later reads to
 * restore the project. Withdrawal and abstaining return an error, and the remaining hooks return
 * success with no effect.
 */
package com.lorlalio.business.market.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.consts.ProjectBusinessStatusEnum;
import com.lorlalio.business.market.bean.ProjectRegisterEntity;
import com.lorlalio.business.market.bean.StopWorkReportEntity;
import com.lorlalio.business.market.service.IProjectRegisterService;
import com.lorlalio.business.market.service.IStopWorkReportService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description 停工报告
 */
@Service("stopWorkReport")
public class StopWorkReportBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IStopWorkReportService stopWorkReportService;

    @Autowired
    private IProjectRegisterService projectRegisterService;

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
        // Refuses withdrawal with an error; neither afterHasBpmBack nor afterAbstainingProcessor
        // undoes the two writes made on approval.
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
        // billId is the stop-work report's id; the report's projectId selects the project to stop.
        StopWorkReportEntity entity = stopWorkReportService.selectById(billId);
        Long projectId = entity.getProjectId();
        // The project is read before its status is changed, so registerEntity still holds the
        // pre-stop status. Reading it after the update would capture 停工 itself, and a later resume
        // would then restore 停工.
        ProjectRegisterEntity registerEntity = projectRegisterService.getById(projectId);
        LambdaUpdateWrapper<ProjectRegisterEntity> updateWrapper = Wrappers.lambdaUpdate();
        updateWrapper.eq(BaseEntity::getId,projectId);
        // Example: a project at status A becomes 停工 here, whatever A was.
        updateWrapper.set(ProjectRegisterEntity::getStatus,ProjectBusinessStatusEnum.停工.getBusinessStatus());
        projectRegisterService.update(updateWrapper);
        //记录修改之前的项目状态
        LambdaUpdateWrapper<StopWorkReportEntity> stopWorkReportEntityLambdaUpdateWrapper = Wrappers.lambdaUpdate();
        // Targets the row of the stop-work report being approved, so the saved status belongs to
        // this particular stop.
        stopWorkReportEntityLambdaUpdateWrapper.eq(BaseEntity::getId,billId);
        // Saves A from the example above. If the project was already 停工 when this stop was
        // approved, 停工 is saved, and a resume approved against this report would leave the project
        // at 停工.
        stopWorkReportEntityLambdaUpdateWrapper.set(StopWorkReportEntity::getBeforeProjectStatus,registerEntity.getStatus());
        // The project update and this report update are two separate calls made in sequence, with
        // the project changed first.
        stopWorkReportService.update(stopWorkReportEntityLambdaUpdateWrapper);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Same refusal as beforeHasBpmBack, for the same reason: nothing reverts the stop on
        // abstaining.
        return CommonResponse.error("该单据不支持弃审和撤回");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
