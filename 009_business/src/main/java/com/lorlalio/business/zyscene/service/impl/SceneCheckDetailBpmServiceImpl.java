/*
 * Connects the shared bill-state approval framework to scene check-detail bills. It is registered
 * as the Spring bean sceneCheckDetail. The submit, reject-back, pre-approval and after-withdraw
 * hooks return success without doing any work. After approval it runs the detail service's submit
 * handler. Every withdrawal attempt is refused before it starts, so an approved detail bill stays
 * approved.
 */
package com.lorlalio.business.zyscene.service.impl;

import com.lorlalio.business.zyscene.service.ISceneCheckDetailService;
import com.lorlalio.business.zyscene.service.ISceneCheckRecordService;
import com.lorlalio.business.zyscene.service.ISceneCheckService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sceneCheckDetail")
public class SceneCheckDetailBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private ISceneCheckService service;

    @Autowired
    private ISceneCheckDetailService sceneCheckDetailService;

    @Autowired
    private ISceneCheckRecordService sceneCheckRecordService;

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
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String billTypeCode) {
        // Approval completion is the only hook in this class that calls a service.
        sceneCheckDetailService.checkDetailSubmitHandler(id);

        return CommonResponse.success();
    }

    // Submitted check items can never be revoked
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String billTypeCode) {
        // Returns an error for every call, whatever the id or state. The message tells the user
        // that an item awaiting rectification cannot be withdrawn after it has been submitted.
        return CommonResponse.error("弃审失败，待整改检查项提交后不允许撤回！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billTypeCode) {
        // Stays a plain success because the before-withdraw hook already refuses every request.
        return CommonResponse.success();
    }
}
