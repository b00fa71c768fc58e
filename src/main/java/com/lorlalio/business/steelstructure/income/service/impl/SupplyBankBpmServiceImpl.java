/*
 * Implements the ICommonBusinessService workflow hooks for supply bank records: before/after pairs
 * for submit, bpm back, approval and abstaining, plus a before-only in-approval back hook. Every
 * hook returns CommonResponse.success() without using its arguments or touching data.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name supplyBank is the key for any by-name lookup, and renaming it changes how
 * these hooks are found.
 */
@Service("supplyBank")
public class SupplyBankBpmServiceImpl implements ICommonBusinessService {
    /**
     * Unused arguments mean a null or unknown id still yields success.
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
     * The opinion string is accepted but not inspected.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer buttonCode, String businessTypeid, String opinion) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer buttonCode, String businessTypeid) {
        return CommonResponse.success();
    }

    /**
     * Approval updates no related record here, in contrast to SummaryBpmServiceImpl.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer buttonCode, String businessTypeid) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer buttonCode, String businessTypeid) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer buttonCode, String businessTypeid) {
        return CommonResponse.success();
    }
}
