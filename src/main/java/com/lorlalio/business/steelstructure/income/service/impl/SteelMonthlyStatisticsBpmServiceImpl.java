/*
 * Implements the ICommonBusinessService workflow hooks for monthly statistics. Paired before/after
 * callbacks cover submit, bpm back, approval and abstaining, and a single before callback covers
 * an in-approval back. Each returns CommonResponse.success() without touching its arguments or any
 * stored data.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name steelMonthlyStatistics, which differs from the persistence bean
 * steelMonthlyStatisticsService. The two names must stay distinct because Spring bean names are
 * unique.
 */
@Service("steelMonthlyStatistics")
public class SteelMonthlyStatisticsBpmServiceImpl implements ICommonBusinessService {
    /**
     * The arguments are unused, so null or unknown ids still yield a success response.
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
     * The extra opinion parameter is accepted but not inspected.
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
     * Approval triggers no side effect here, in contrast to the summary hooks that update the
     * tracked bid state.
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
