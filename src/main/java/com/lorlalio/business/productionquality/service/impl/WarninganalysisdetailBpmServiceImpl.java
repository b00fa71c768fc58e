/*
 * Supplies the ICommonBusinessService callbacks for the bean named warninganalysisdetail. Each of
 * the nine hooks is named for a point before or after a submit, approval, abstaining or back step.
 * Every hook returns CommonResponse.success() without reading its arguments, so no hook in this
 * class signals a failure to its caller.
 */
package com.lorlalio.business.productionquality.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("warninganalysisdetail")
public class WarninganalysisdetailBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Because no argument is checked, null or unexpected billId, billState and businessCode values
     * still produce success.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer billState, String businessCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer billState, String businessCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer billState, String businessCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer billState, String businessCode) {
        return CommonResponse.success();
    }

    /**
     * approveKey, the one extra parameter, is ignored too and does not change the outcome.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer billState, String businessCode, String approveKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer billState, String businessCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer billState, String businessCode) {
        return CommonResponse.success();
    }

    /**
     * The abstaining hooks behave the same way, returning success with no side effect.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer billState, String businessCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer billState, String businessCode) {
        return CommonResponse.success();
    }

}
