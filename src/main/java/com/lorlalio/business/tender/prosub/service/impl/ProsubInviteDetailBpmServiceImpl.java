/*
 * Implements the bill-state callbacks of ICommonBusinessService for the prosubInviteDetail bean.
 * There is a before/after pair for submit, BPM back, approval and abstaining, plus one before-hook
 * for in-approval back. Each of the nine callbacks returns CommonResponse.success() at once, with
 * no database access and no check.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The name prosubInviteDetail differs from prosubInviteDetailService, which is the
 * BaseServiceImpl-backed bean, so both classes can be registered side by side without a bean-name
 * clash.
 */
@Service("prosubInviteDetail")
public class ProsubInviteDetailBpmServiceImpl implements ICommonBusinessService {
    /**
     * No argument is dereferenced, so a null billId, state or billTypeCode still yields success.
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
     * Only this hook also receives sign, and the result is success whatever sign holds, null
     * included.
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
