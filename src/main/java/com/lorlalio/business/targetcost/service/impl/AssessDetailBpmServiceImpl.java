/*
 * Implements every ICommonBusinessService hook for the bean named assessDetail as a no-op. Each of
 * the nine methods returns CommonResponse.success() without reading its arguments or touching any
 * data. Unlike DutyAssessAdjustBpmServiceImpl, it does not write assess details on approval and
 * does not refuse a withdrawal, so any behaviour added here starts from an empty base.
 */
package com.lorlalio.business.targetcost.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The bean name assessDetail is separate from assessDetailService, which is the data service
 * registered by AssessDetailServiceImpl.
 */
@Service("assessDetail")
public class AssessDetailBpmServiceImpl implements ICommonBusinessService{
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer currentState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer currentState, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * This is the only hook with an extra sign argument, and it ignores that argument just as it
     * ignores the others.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer currentState, String billTypeCode, String sign) {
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
