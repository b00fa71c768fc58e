/*
 * Provides the ICommonBusinessService hooks for the bean "sceneDaily". Only afterApprovalProcessor
 * has an effect: it passes the bill id to ISceneDailyService.checkSubmitHandle. Every other hook
 * returns success unconditionally, including both withdrawal hooks and the return hooks. As a
 * result, nothing in this class can block submission, return or withdrawal of a daily bill.
 */
package com.lorlalio.business.scene.service.impl;

import com.lorlalio.business.scene.service.ISceneDailyService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sceneDaily")
public class SceneDailyBpmServiceImpl implements ICommonBusinessService {


    /**
     * Injected by Spring; only the after-approval hook uses it.
     */
    @Autowired
    private ISceneDailyService sceneDailyService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billType) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billType) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billType, String currentCountInfo) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billType){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billType) {
        // The service call's return value is not used. An exception from it is not caught here, so
        // it reaches the caller rather than turning into an error response.
        sceneDailyService.checkSubmitHandle(billId);

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billType) {
        return CommonResponse.success();
    }
}
