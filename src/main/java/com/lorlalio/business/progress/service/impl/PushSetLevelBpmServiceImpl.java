/*
 * Supplies the bill-state hook bean pushSetLevel for ICommonBusinessService. Each of its nine
 * overridden hooks ignores its arguments and returns CommonResponse.success(). As a result, no
 * submit, withdrawal, in-approval back, approval or abstain step is ever blocked here, and none of
 * them triggers any side effect.
 */
package com.lorlalio.business.progress.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The bean name pushSetLevel differs from pushSetLevelService, the data service for the same
 * entity, so the two beans never clash in the Spring context.
 */
@Service("pushSetLevel")
public class PushSetLevelBpmServiceImpl implements ICommonBusinessService {
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer billState, String busiObjCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer billState, String busiObjCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer billState, String busiObjCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer billState, String busiObjCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer nextState, String busiObjCode, String backActivityId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer billState, String busiObjCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer billState, String busiObjCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer billState, String busiObjCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer billState, String busiObjCode) {
        return CommonResponse.success();
    }
}
