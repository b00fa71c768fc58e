/*
 * Handles workflow hooks for the start-work report (bean startWorkReport). The only hook with an
 * effect is afterApprovalProcessor. It loads the approved report and sets the report's project to
 * ProjectBusinessStatusEnum.在建 through an update that touches only the status column. The
 * remaining hooks return success without reading their arguments. Withdrawal and abstaining are
 * therefore not refused here, and nothing in this class reverts the status set on approval.
 */
package com.lorlalio.business.market.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.consts.ProjectBusinessStatusEnum;
import com.lorlalio.business.market.bean.ProjectRegisterEntity;
import com.lorlalio.business.market.bean.StartWorkReportEntity;
import com.lorlalio.business.market.service.IProjectRegisterService;
import com.lorlalio.business.market.service.IStartWorkReportService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description 开工报告流程
 */
@Service("startWorkReport")
public class StartWorkReportBpmServiceImpl implements ICommonBusinessService {
    /**
     * Reads start-work reports by bill id; the field is named simply service.
     */
    @Autowired
    private IStartWorkReportService service;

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
        // billId is the start-work report's id; the report's projectId picks which project row to
        // update.
        StartWorkReportEntity startWorkReportEntity = service.selectById(billId);
        LambdaUpdateWrapper<ProjectRegisterEntity> updateWrapper = Wrappers.lambdaUpdate();
        // The filter is on BaseEntity's id, so only the project linked to this report is targeted.
        updateWrapper.eq(BaseEntity::getId,startWorkReportEntity.getProjectId());
        // The current status is overwritten without being checked, unlike the resume-work hook,
        // which requires 停工 first. Whatever the project's earlier status, it ends at 在建, and no
        // earlier value is saved anywhere.
        updateWrapper.set(ProjectRegisterEntity::getStatus, ProjectBusinessStatusEnum.在建.getBusinessStatus());
        projectRegisterService.update(updateWrapper);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abstaining passes here, whereas the stop-work and resume-work hooks return an error for
        // it.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Nothing is undone after abstaining, so a project set to 在建 keeps that status.
        return CommonResponse.success();
    }
}
