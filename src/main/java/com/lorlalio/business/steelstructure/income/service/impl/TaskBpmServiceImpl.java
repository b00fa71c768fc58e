/*
 * Implements the ICommonBusinessService workflow hooks for tasks. Paired before/after callbacks
 * cover submit, bpm back, approval and abstaining, and a single before callback handles an
 * in-approval back. All return CommonResponse.success() and neither read their inputs nor change
 * stored data.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name task, and any by-name lookup must use exactly this key.
 */
@Service("task")
public class TaskBpmServiceImpl implements ICommonBusinessService {
    /**
     * None of id, buttonCode or businessTypeid is used, so every call gives the same success
     * response.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer buttonCode, String businessTypeid) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer buttonCode, String businessTypeid) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer buttonCode, String businessTypeid) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer buttonCode, String businessTypeid) {
        return CommonResponse.success();
    }

    /**
     * The extra opinion argument is discarded like the rest.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer buttonCode, String businessTypeid, String opinion) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer buttonCode, String businessTypeid) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer buttonCode, String businessTypeid) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer buttonCode, String businessTypeid) {
        return CommonResponse.success();
    }

    /**
     * Abstaining on a task leaves all state unchanged.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer buttonCode, String businessTypeid) {
        return CommonResponse.success();
    }
}
