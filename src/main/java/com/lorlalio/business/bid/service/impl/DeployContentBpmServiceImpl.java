/*
 * Spring bean "deployContent" supplying the ICommonBusinessService workflow hooks, including
 * afterInApprovalBack. Each overridden method disregards its arguments and returns
 * CommonResponse.success() straight away, so the class holds no state, calls nothing and reports
 * success for every hook whatever the input.
 */
package com.lorlalio.business.bid.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Distinct bean name among the implementations of the same interface here; it must not clash with
 * another bean's name in the Spring context.
 */
@Service("deployContent")
public class DeployContentBpmServiceImpl implements ICommonBusinessService {

    /**
     * No validation of formId or state happens before submission; the result is success for any
     * input, null included.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long formId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long formId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long formId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long formId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * taskId is accepted but never read.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long formId, Integer state, String billTypeCode, String taskId) {
        return CommonResponse.success();
    }

    /**
     * The widest hook: taskId, isFinish, opinion and processVariables all arrive here and all go
     * unused, so a null isFinish or a null map still yields success.
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long formId, Integer state, String billTypeCode, String taskId,
            Boolean isFinish, String opinion, Map<String, Object> processVariables) {
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long formId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long formId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long formId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long formId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
