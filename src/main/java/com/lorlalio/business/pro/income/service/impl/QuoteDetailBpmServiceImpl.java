/*
 * This is a workflow hook bean registered as quoteDetail. Every hook returns a success response
 * without reading its arguments, so submit, approval, return and withdrawal pass through with no
 * checks or side effects.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The class keeps no fields, so the one Spring instance can serve concurrent calls with no shared
 * state.
 */
@Service("quoteDetail")
public class QuoteDetailBpmServiceImpl implements ICommonBusinessService {

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The flowId that only this hook receives is ignored here, like every other argument.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer businessState, String billTypeCode, String flowId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Unlike the version in QuoteBpmServiceImpl, this one runs no contract scan or reply-status
     * check before a withdrawal.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The after-hooks do nothing, so no follow-up changes happen once a step completes.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }


}
