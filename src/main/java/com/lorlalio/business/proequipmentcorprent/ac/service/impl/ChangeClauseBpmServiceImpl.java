/*
 * Approval-flow hooks for the Spring bean named "changeClause". Each of the nine submit, back,
 * approval and abstaining callbacks returns CommonResponse.success() without reading its
 * arguments, so none of them runs extra logic or changes data for this bill.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 审批接口实现
 */
@Service("changeClause")
public class ChangeClauseBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Pre-submit hook; paramId, billState and billTypeCode are all ignored.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long paramId, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Post-submit hook that returns success and changes nothing.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long paramId, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Returns success before the back action, whatever the bill state.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long paramId, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Runs nothing after the back action and simply returns success.
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long paramId, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The only hook that takes an approveOpinion, and it is ignored as well.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long paramId, Integer billState, String billTypeCode, String approveOpinion) {
        return CommonResponse.success();
    }

    /**
     * The approval pre-hook returns success for any input.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long paramId, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * There are no post-approval side effects, and success is returned directly.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long paramId, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The abstaining pre-hook returns success regardless of the bill type code.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long paramId, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The abstaining post-hook likewise only returns success.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long paramId, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }
}
