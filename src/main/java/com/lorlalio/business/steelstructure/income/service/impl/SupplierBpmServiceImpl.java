/*
 * Implements the ICommonBusinessService workflow hooks for suppliers: paired before/after
 * callbacks for submit, bpm back, approval and abstaining, and a before-only in-approval back
 * callback. Each one returns CommonResponse.success() without reading its arguments or changing
 * data.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The bean name supplier is distinct from supplierLinker and supplyBank, so each record kind gets
 * its own hooks.
 */
@Service("supplier")
public class SupplierBpmServiceImpl implements ICommonBusinessService {
    /**
     * The id, buttonCode and businessTypeid values are ignored, so any input, null included, gives
     * the same success.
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
     * The opinion string is received and not used.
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
     * Approving a supplier changes nothing elsewhere, unlike the summary approval hook.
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
