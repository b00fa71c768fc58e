/*
 * Spring bean "deployChangeHis" implementing the ICommonBusinessService hooks that run before and
 * after submit, approval, abstaining and the two back operations of a bill. Every hook it
 * overrides ignores formId, state, billTypeCode and any taskId and returns
 * CommonResponse.success() at once, so none of them checks the bill, reads data or changes
 * anything.
 */
package com.lorlalio.business.bid.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean name is what sets this class apart from the other ICommonBusinessService
 * implementations in this package, so it must not clash with any other bean's name.
 */
@Service("deployChangeHis")
public class DeployChangeHisBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Same pattern as every hook below: no lookup by formId, no check on state, only a success
     * response.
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
     * The extra taskId argument is accepted but never read.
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
