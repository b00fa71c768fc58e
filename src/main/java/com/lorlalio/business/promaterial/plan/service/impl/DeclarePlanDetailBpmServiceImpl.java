/*
 * Implements every ICommonBusinessService hook for the declare plan detail bill and is registered
 * as bean declarePlanDetail. Each hook is a no-op that returns CommonResponse.success() without
 * reading billId, state or billTypeCode, so no submit, back, approval or abstaining step is
 * blocked here and none of them changes data.
 */
package com.lorlalio.business.promaterial.plan.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * 上报计划子表的业务回调类
 *
 */
@Service("declarePlanDetail")
public class DeclarePlanDetailBpmServiceImpl implements ICommonBusinessService {

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Returning success means a submit is never vetoed by this class.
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
        // This is the only hook with a sign argument, and it is ignored here like the rest.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer currState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer currState, String billTypeCode) {
        // Unlike the declare plan callback, nothing is stamped or saved after approval.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer currState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer currState, String billTypeCode) {
        return CommonResponse.success();
    }

}
