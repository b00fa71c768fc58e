/*
 * Supplies the nine ICommonBusinessService hooks for the bean named dutyAssessRecord. Each returns
 * CommonResponse.success() without using its bill id, state, type code or sign argument. No
 * service or mapper is injected, so none of these hooks reads or changes record data.
 */
package com.lorlalio.business.targetcost.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * 责任考核记录业务处理
 */
@Service("dutyAssessRecord")
public class DutyAssessRecordBpmServiceImpl implements ICommonBusinessService{
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer currentState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer currentState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer currentState, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * Returns success before approval without checking the bill, so no precondition is enforced at
     * this step.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Returns a bare success with no message, whereas DutyAssessAdjustBpmServiceImpl returns a
     * message after applying its changes.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Returns success, unlike the adjustment bean's withdrawal hook, which returns an error on
     * every call.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
