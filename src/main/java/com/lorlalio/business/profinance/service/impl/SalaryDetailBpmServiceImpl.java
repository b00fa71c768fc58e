/*
 * Registers, as bean "salaryDetail", a workflow callback implementation whose every hook returns
 * an empty success response. This applies to submit, approval, withdrawal and abandon, before and
 * after, and no hook reads its id, state or bill type arguments or touches stored data.
 */
package com.lorlalio.business.profinance.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName: SalaryDetailBpmServiceImpl
 */
@Service("salaryDetail")
public class SalaryDetailBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Submit hooks succeed unconditionally; nothing is validated before or after the bill enters
     * the workflow.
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
     * Unlike the salary bill service, no reference check runs before withdrawal; success is
     * returned regardless of other bills.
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
     * The sign argument is accepted to match the interface and ignored.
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
     * Abandon hooks likewise report success without loading the bill.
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
