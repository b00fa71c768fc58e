/*
 * Provides the ICommonBusinessService hooks for the bean "sceneCheck". Three hooks do real work,
 * and each passes the bill id unchanged to ISceneCheckService. After approval, the hook calls
 * checkSubmitHandle. Before withdrawal, it asks checkRevokeBeforeHandle whether withdrawal may go
 * ahead. After withdrawal, it calls checkRevokeAfterHandle. The other hooks return success
 * unconditionally and ignore state and billType.
 */
package com.lorlalio.business.scene.service.impl;

import com.lorlalio.business.scene.service.ISceneCheckRecordService;
import com.lorlalio.business.scene.service.ISceneCheckService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sceneCheck")
public class SceneCheckBpmServiceImpl implements ICommonBusinessService {


    /**
     * Injected by Spring; the three active hooks delegate to this service.
     */
    @Autowired
    private ISceneCheckService sceneCheckService;

    @Autowired
    private ISceneCheckRecordService sceneCheckRecordService;


    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer state, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer state, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer state, String billType, String currentCountInfo) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String billType){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String billType) {
        // The result of checkSubmitHandle is not inspected. This hook reports success unless that
        // call throws, and any exception propagates instead of becoming an error response.
        sceneCheckService.checkSubmitHandle(id);

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String billType) {
        // The service decides whether this bill may be withdrawn. True returns success and lets
        // the withdrawal continue.
        boolean flag = sceneCheckService.checkRevokeBeforeHandle(id);
        if(flag){
            return CommonResponse.success();
        }else{
            // When the answer is false, the hook returns an error response and the withdrawal is
            // blocked. The message says the check sheet already has rectification records, so
            // approval cannot be withdrawn.
            return CommonResponse.error("检查单已有整改记录，不可弃审！");
        }
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billType) {
        // Runs the post-withdrawal handling for the same id and ignores any outcome other than an
        // exception.
        sceneCheckService.checkRevokeAfterHandle(id);
        return CommonResponse.success();
    }
}
