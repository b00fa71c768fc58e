/*
 * Updates the parent project's status when a project acceptance application passes a bill-state
 * step. afterApprovalProcessor and afterAbstainingProcessor each load the application by billId,
 * follow its projectId to the KeyanProjectEntity, overwrite projectStatus and save it through
 * IKeyanProjectService. Every other hook only returns success. The status text matches what
 * KeyanProjectBpmServiceImpl writes, so a project goes from "正在实施" to "项目验收" when an acceptance is
 * approved, and back to "正在实施" after the abstaining hook.
 */
package com.lorlalio.business.sq.keyan.service.impl;

import com.lorlalio.business.sq.keyan.bean.KeyanProjectAcceptanceApplicationEntity;
import com.lorlalio.business.sq.keyan.bean.KeyanProjectEntity;
import com.lorlalio.business.sq.keyan.service.IKeyanProjectAcceptanceApplicationService;
import com.lorlalio.business.sq.keyan.service.IKeyanProjectService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("keyanProjectAcceptanceApplication")
public class KeyanProjectAcceptanceApplicationBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IKeyanProjectService projectService;
    @Autowired
    private IKeyanProjectAcceptanceApplicationService acceptanceApplicationService;

    @Autowired
    private IBillTypeApi billTypeApi;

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
        // billId identifies the acceptance application, not the project, so a second lookup
        // through getProjectId is needed. If either selectById yields null, the next dereference
        // throws NullPointerException, which propagates out of the hook instead of becoming a
        // failed CommonResponse.
        KeyanProjectAcceptanceApplicationEntity entity = acceptanceApplicationService.selectById(billId);
        KeyanProjectEntity projectEntity = projectService.selectById(entity.getProjectId());
        projectEntity.setProjectStatus("项目验收");
        projectService.saveOrUpdate(projectEntity, false);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        KeyanProjectAcceptanceApplicationEntity entity = acceptanceApplicationService.selectById(billId);
        KeyanProjectEntity projectEntity = projectService.selectById(entity.getProjectId());
        // This restores "正在实施", the value KeyanProjectBpmServiceImpl sets when the project itself
        // is approved. It undoes the "项目验收" written by afterApprovalProcessor above. The load, set
        // and save order is the same as in that method.
        projectEntity.setProjectStatus("正在实施");
        projectService.saveOrUpdate(projectEntity, false);
        return CommonResponse.success();
    }
}
