/*
 * Provides the ICommonBusinessService hooks for the bean "sceneCheckDetail". After approval, it
 * hands the bill id to ISceneCheckDetailService.checkDetailSubmitHandler. Before withdrawal, it
 * always refuses. Every other callback returns success with no side effects and never reads its
 * state or billType arguments.
 */
package com.lorlalio.business.scene.service.impl;

import com.lorlalio.business.scene.service.ISceneCheckDetailService;
import com.lorlalio.business.scene.service.ISceneCheckRecordService;
import com.lorlalio.business.scene.service.ISceneCheckService;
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
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer state, String billType, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String billType) {
        // The handler's result is ignored, so success is reported whenever the call returns
        // normally. An exception from the handler is not caught here.
        sceneCheckDetailService.checkDetailSubmitHandler(id);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String billType) {

        // This hook returns an error for every id, state and bill type, so withdrawal of these
        // bills is refused in all cases. The message says a check item awaiting rectification
        // cannot be withdrawn once it has been submitted.
        return CommonResponse.error("弃审失败，待整改检查项提交后不允许撤回！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billType) {
        return CommonResponse.success();
    }
}
