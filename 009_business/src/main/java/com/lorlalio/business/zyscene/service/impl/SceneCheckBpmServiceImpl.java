/*
 * Connects the shared bill-state approval framework to scene check bills. Each hook gets the bill
 * id, its state and the bill type code. The submit, reject-back and pre-approval hooks only return
 * success, so they never block the flow. After approval it hands off to the check service's submit
 * handling. Withdrawal is guarded: the check service first decides whether the bill may be
 * withdrawn, and the after-withdraw hook then passes the bill back to the same service.
 */
package com.lorlalio.business.zyscene.service.impl;

import com.lorlalio.business.zyscene.service.ISceneCheckRecordService;
import com.lorlalio.business.zyscene.service.ISceneCheckService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sceneCheck")
public class SceneCheckBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private ISceneCheckService sceneCheckService;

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
        // Approval completion hands off to the check service's submit handling, passing the bill
        // id unchanged.
        sceneCheckService.checkSubmitHandle(id);

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String billTypeCode) {
        // The check service makes the decision here. A false result turns into an error response
        // that stops the withdrawal, with a message that the check bill already has rectification
        // records.
        boolean flag = sceneCheckService.checkRevokeBeforeHandle(id);
        if(flag){
            return CommonResponse.success();
        }
        return CommonResponse.error("检查单已有整改记录，不可弃审！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billTypeCode) {

        // Returns success whatever the service call does, unless it throws.
        sceneCheckService.checkRevokeAfterHandle(id);

        return CommonResponse.success();
    }
}
