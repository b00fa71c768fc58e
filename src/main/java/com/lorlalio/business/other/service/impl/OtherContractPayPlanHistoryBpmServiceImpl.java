/*
 * Gives the Spring bean otherContractPayPlanHistory a complete ICommonBusinessService
 * implementation in which each hook returns CommonResponse.success() and ignores billId, state,
 * billTypeCode and sign. No fields are declared, so the bean keeps no state between calls, and
 * repeated or out-of-order hook calls give the same result. Code for this bill type belongs in the
 * hook that matches the workflow step.
 */
package com.lorlalio.business.other.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * This name is the key Spring registers the bean under, so it must stay distinct from the other
 * bean names in the same context.
 */
@Service("otherContractPayPlanHistory")
public class OtherContractPayPlanHistoryBpmServiceImpl implements ICommonBusinessService {
    /**
     * The result is the same success response for any input, nulls included, because the
     * parameters are never read.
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
     * The sign parameter is part of the interface signature only and has no effect on the result.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * @param  billId
     * @param  state
     * @param  billTypeCode
     * 审批完成前
     * **/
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
     * This is the last hook in the class, and like the rest it returns success without any side
     * effect.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
