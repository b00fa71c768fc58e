/*
 * Registers, as bean "salaryPayApplyDetail", a workflow callback implementation whose every hook
 * returns an empty success response. This holds for submit, approval, withdrawal and abandon,
 * before and after, and no hook reads its arguments or touches stored data.
 */
package com.lorlalio.business.profinance.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * @ClassName: SalaryPayApplyDetailBpmServiceImpl
 */
@Service("salaryPayApplyDetail")
public class SalaryPayApplyDetailBpmServiceImpl implements ICommonBusinessService {
    /**
     * Submit hooks succeed unconditionally; nothing is validated on entry to or exit from the
     * workflow.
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
     * No reference or ordering check runs before withdrawal here; the hook reports success
     * regardless.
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
     * The sign argument exists only to match the interface and is ignored.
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
     * Abandon hooks likewise succeed without loading the bill or changing anything.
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
