/*
 * Supplies the Spring bean rmatNotice, an ICommonBusinessService for the notice bill type. Submit,
 * withdraw, in-approval back and approval hooks all return CommonResponse.success(). Only the
 * before-abstain hook differs: it returns an error response. No hook reads its arguments or any
 * shared state, so each answer is fixed regardless of the bill or its state.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("rmatNotice")
public class RmatNoticeBpmServiceImpl implements ICommonBusinessService {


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

    /**
     * Refuses abstaining for every bill, returning CommonResponse.error with the message meaning
     * "This function is not supported!"; billId, state and billTypeCode play no part in the
     * decision.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("该功能不支持！");
    }

    /**
     * Unlike the before hook, this one returns success; it does not repeat the refusal.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
