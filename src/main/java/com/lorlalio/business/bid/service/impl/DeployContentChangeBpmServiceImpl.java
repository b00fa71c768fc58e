/*
 * Spring bean "deployContentChange" that fills in the ICommonBusinessService before and after
 * hooks for submit, approval, abstaining and the two back operations. Each override returns
 * CommonResponse.success() without reading formId, state, billTypeCode or taskId, so the class
 * performs no checks and no writes, and every hook result is the same.
 */
package com.lorlalio.business.bid.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under its own bean name so it stays separate from DeployContentBpmServiceImpl and the
 * other implementations of this interface.
 */
@Service("deployContentChange")
public class DeployContentChangeBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Succeeds for any formId, state and billTypeCode, including nulls, since none of them is
     * read.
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
     * taskId is taken in but ignored like the other arguments.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long formId, Integer state, String billTypeCode, String taskId) {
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
