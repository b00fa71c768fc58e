/*
 * Implements the ICommonBusinessService workflow hooks for invoices: before/after pairs around
 * submit, bpm back, approval and abstaining, plus a before-only hook for an in-approval back.
 * Every hook ignores its arguments and returns CommonResponse.success(), so no step reads or
 * writes data.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name steelInvoice, not the class name, is what a by-name lookup must use.
 * Renaming it changes which key finds these hooks.
 */
@Service("steelInvoice")
public class SteelInvoiceBpmServiceImpl implements ICommonBusinessService {
    /**
     * None of id, buttonCode or businessTypeid is read, so the result is the same for any input,
     * null included.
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
     * This is the only hook that also receives an opinion string, and it is ignored like the other
     * arguments.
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
     * Unlike SummaryBpmServiceImpl, approval here updates no other record.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer buttonCode, String businessTypeid) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer buttonCode, String businessTypeid) {
        return CommonResponse.success();
    }

    /**
     * The abstaining hooks end as no-ops too.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer buttonCode, String businessTypeid) {
        return CommonResponse.success();
    }
}
