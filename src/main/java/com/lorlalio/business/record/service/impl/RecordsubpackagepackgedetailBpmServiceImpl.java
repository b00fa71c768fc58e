/*
 * Answers the ICommonBusinessService bill-state hooks as the bean named
 * recordsubpackagepackgedetail, with before and after steps for submit, back, approval and
 * abstaining and a before step for in-approval back. Every method returns CommonResponse.success()
 * without looking at its parameters, so the outcome is the same for every bill id, state and type
 * code. The class holds no fields, so its hooks share no state and have no required order.
 */
package com.lorlalio.business.record.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Distinct from recordsubpackagepackgedetailService so both beans can be registered side by side.
 */
@Service("recordsubpackagepackgedetail")
public class RecordsubpackagepackgedetailBpmServiceImpl implements ICommonBusinessService {
    /**
     * Returns success for any input, including null arguments, as none is dereferenced.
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
     * sign, taken only by this hook, is ignored like the rest.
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

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
