/*
 * Implements the ICommonBusinessService hooks for the rentSettlementFragmentary bean, with one
 * method for each point before or after submit, approval, abstaining and back-out. Each method
 * returns CommonResponse.success() and ignores billId, state and billTypeCode. No transition of
 * these bills is blocked and nothing is written.
 */
package com.lorlalio.business.rent.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The rentSettlementFragmentary name is kept apart from rentSettlementFragmentaryService, the bean
 * that handles this entity's persistence.
 */
@Service("rentSettlementFragmentary")
public class RentSettlementFragmentaryBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IBillTypeApi billTypeApi;


    /**
     * Submission is never refused here; a refusal would be a CommonResponse.error result, the
     * pattern RentTotalPlanBpmServiceImpl uses before abstaining.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Takes an extra sign string alongside the usual three arguments and, like the other hooks,
     * uses none of them.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * This is the last after-hook, and this class does nothing once abstaining has finished beyond
     * reporting success.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
