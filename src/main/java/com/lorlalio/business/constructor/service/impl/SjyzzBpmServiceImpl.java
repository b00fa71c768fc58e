/*
 * Registers the "sjyzz" bill type with the workflow callback contract without adding behaviour.
 * Each of the nine hooks ignores its arguments and returns CommonResponse.success(), so no
 * lifecycle step is ever blocked or changed.
 */
package com.lorlalio.business.constructor.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Unlike the "sjyht" handler, no service is injected, so nothing in these hooks reads or writes
 * data.
 */
@Service("sjyzz")
public class SjyzzBpmServiceImpl implements ICommonBusinessService {


    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer billState, String vouchdate) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer billState, String vouchdate) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer billState, String vouchdate) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer billState, String vouchdate) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer billState, String vouchdate, String newActivityId) {
        return CommonResponse.success();
    }

    /**
     * No pre-approval adjustment runs for this bill type; approval proceeds with the bill as
     * stored.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer billState, String vouchdate) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer billState, String vouchdate) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer billState, String vouchdate) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer billState, String vouchdate) {
        return CommonResponse.success();
    }

}
