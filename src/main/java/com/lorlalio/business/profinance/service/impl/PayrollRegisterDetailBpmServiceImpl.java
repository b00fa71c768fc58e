/*
 * Registers, under the bean name "payrollRegisterDetail", an implementation of the bill workflow
 * callback interface in which every hook returns an empty success response. This covers the hooks
 * before and after submit, approval, withdrawal and abandoning, and none of them reads its
 * arguments or touches any data.
 */
package com.lorlalio.business.profinance.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName: PayrollRegisterDetailBpmServiceImpl
 */
@Service("payrollRegisterDetail")
public class PayrollRegisterDetailBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Like each hook in this class, ignores id, billState and billTypeCode, so none of them ever
     * returns an error response.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * No check is made here on whether the bill is referenced by other bills before a withdrawal;
     * the hook succeeds unconditionally.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The extra sign argument exists only to match the interface signature and is not read.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer billState, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The abandon hooks behave the same way: they report success without loading the bill or
     * changing its state.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }
}
