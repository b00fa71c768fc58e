/*
 * Hook set for the paymentDetail bill that accepts every workflow step. Each of the nine
 * ICommonBusinessService methods returns CommonResponse.success() and reads none of id, opType or
 * billCode. The later-payment checks that guard payment withdrawals sit in the payment hooks and
 * are not applied to this bill.
 */
package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name paymentDetail, which is separate from the payment bean that holds
 * the withdrawal checks.
 */
@Service("paymentDetail")
public class PaymentDetailBpmServiceImpl implements ICommonBusinessService {
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer opType, String billCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    /**
     * Abstaining a payment detail is checked neither against later payments nor against any
     * parameter, unlike beforeAbstainingProcessor for payment.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }
}
