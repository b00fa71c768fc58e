/*
 * Bill-state hook bean registered in Spring as otherAdvice, implementing ICommonBusinessService.
 * Each of its nine hooks, covering submit, BPM back, in-approval back, approval and abstaining,
 * returns CommonResponse.success() without reading its arguments, so it never blocks or changes a
 * bill at any step.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("otherAdvice")
public class OtherAdviceBpmServiceImpl implements ICommonBusinessService {
    /**
     * Accepts every submit; billId, state and billTypeCode are ignored.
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
     * The only hook with a sign argument; sign is ignored like the other arguments.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Approval completes with no follow-up work on the bill.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
