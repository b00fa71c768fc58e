/*
 * Implements all nine ICommonBusinessService hooks for the bean named dutyAssessAdjustDetail as
 * no-ops. Each returns CommonResponse.success() without reading its arguments or changing any
 * data. The detail lines of an adjustment are applied by DutyAssessAdjustBpmServiceImpl through
 * its header, not by this bean.
 */
package com.lorlalio.business.targetcost.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The bean name dutyAssessAdjustDetail is separate from dutyAssessAdjustDetailService, which is
 * the data service.
 */
@Service("dutyAssessAdjustDetail")
public class DutyAssessAdjustDetailBpmServiceImpl implements ICommonBusinessService{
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

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Approval handled through this bean makes no change to assess-detail rows.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Returns success here, whereas the withdrawal hook of the dutyAssessAdjust bean returns an
     * error on every call.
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
