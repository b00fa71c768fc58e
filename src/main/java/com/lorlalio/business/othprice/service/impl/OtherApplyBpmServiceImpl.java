/*
 * Workflow callback bean for apply bills. Each hook here, covering submit, back, approval and
 * abstaining in both their before and after forms, returns success at once. As a result it never
 * blocks a transition and writes no data.
 */
package com.lorlalio.business.othprice.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * The bean name otherApply separates this implementation from the other ICommonBusinessService
 * beans shown here, otherInquiry and otherQuote.
 */
@Service("otherApply")
public class OtherApplyBpmServiceImpl implements ICommonBusinessService {

    /**
     * The explicit no-argument constructor has nothing to set up because the class has no fields.
     */
    public OtherApplyBpmServiceImpl(){}

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer billState, String billTypeCode, String opinion) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterInApprovalBack(Long id, Integer billState, String billTypeCode, String taskId, Boolean lastCheck, String opinion, Map<String, Object> other) {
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

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }



}
