/*
 * Implements the ICommonBusinessService bill-state hooks as the Spring bean named allotOutDetail.
 * There are nine hooks across submit, HasBpmBack, InApprovalBack, approval and abstaining. Every
 * one returns CommonResponse.success() without touching its parameters. The class keeps no state,
 * so each call is independent of any earlier one and null arguments cause no failure.
 */
package com.lorlalio.business.assist.ownrmat.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

//调拨单从表
@Service("allotOutDetail")
public class AllotOutDetailBpmServiceImpl implements ICommonBusinessService {
    /**
     * Passes whatever billId, state and applyCode it is given. It is the one hook here that takes
     * an apply code instead of a bill type code as its last argument.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String applyCode) {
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
     * Also ignores the sign argument, which appears on this hook alone.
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
