/*
 * Workflow hook bean paymentApplyDetailRecord in which every one of the nine callbacks returns an
 * empty success response. No argument is inspected, so none of the submit, approval, withdrawal or
 * abstain stages can be rejected or cause side effects through this class.
 */
package com.lorlalio.business.profinance.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("paymentApplyDetailRecord")
public class PaymentApplyDetailRecordBpmServiceImpl implements ICommonBusinessService {

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long paramVO, Integer type,String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long paramVO, Integer type,String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long paramVO, Integer type,String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long paramVO, Integer type,String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The reason argument is ignored, so an in-approval withdrawal always passes.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long paramVO, Integer type,String billTypeCode, String reason) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long paramVO, Integer type,String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long paramVO, Integer type,String billTypeCode) {
        return CommonResponse.success();
    }
    /**
     * The abstain hooks accept any bill id and state and never refuse.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long paramVO, Integer type, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long paramVO, Integer type, String billTypeCode) {
        return CommonResponse.success();
    }


}
