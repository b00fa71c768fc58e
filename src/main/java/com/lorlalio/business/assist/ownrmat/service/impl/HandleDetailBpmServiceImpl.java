/*
 * Implements the ICommonBusinessService bill-state hooks as the Spring bean named handleDetail.
 * Its nine before and after hooks cover submit, HasBpmBack, InApprovalBack, approval and
 * abstaining. Each returns CommonResponse.success() regardless of the bill id, state, code or sign
 * passed in. With no fields and no calls out, the hooks have no side effects and impose no call
 * order.
 */
package com.lorlalio.business.assist.ownrmat.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("handleDetail")
public class HandleDetailBpmServiceImpl implements ICommonBusinessService {
    /**
     * Succeeds for any billId, state or applyCode, null included. Unlike the other eight hooks,
     * its third parameter is an apply code rather than a bill type code.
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
     * The additional sign argument is unused, like every other argument here.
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
