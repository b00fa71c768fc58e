/*
 * Implements the bill-state business hooks for the rent invite clause bill and is registered as
 * the Spring bean rentInviteClause. Each before and after hook (submit, back, in-approval back,
 * approval and abstaining) ignores its arguments and returns a plain success response. None of
 * those steps is blocked or has side effects here.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

@Service("rentInviteClause")
public class RentInviteClauseBpmServiceImpl implements ICommonBusinessService {
    /**
     * This before-hook runs no check, so submission proceeds as far as this class is concerned.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer billDataState, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer billDataState, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer billDataState, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer billDataState, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer billDataState, String billCode, String remarks) {
        return CommonResponse.success();
    }

    /**
     * taskId, isAgree, remarks and variables are accepted but never read, and the reply is the
     * same success as every other hook.
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer billDataState, String billCode, String taskId, Boolean isAgree, String remarks, Map<String, Object> variables) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer billDataState, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer billDataState, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer billDataState, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer billDataState, String billCode) {
        return CommonResponse.success();
    }
}
