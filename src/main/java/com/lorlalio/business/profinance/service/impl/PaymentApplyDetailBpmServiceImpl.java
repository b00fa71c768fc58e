/*
 * Workflow hook bean paymentApplyDetail, whose nine callbacks all return an empty success without
 * reading their arguments. Submit, approval, withdrawal and abstain steps for this bill type are
 * therefore never vetoed here and cause no side effects.
 */
package com.lorlalio.business.profinance.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("paymentApplyDetail")
public class PaymentApplyDetailBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IBillTypeApi billTypeApi;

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
     * The reason argument is ignored like the rest, so an in-approval withdrawal is always
     * allowed.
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
     * Both abstain hooks return success unconditionally; paramVO is a Long here and is not read.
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
