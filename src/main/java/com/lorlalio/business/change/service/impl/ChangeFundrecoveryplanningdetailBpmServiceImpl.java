/*
 * Workflow hooks for the changeFundrecoveryplanningdetail bill, implementing
 * ICommonBusinessService. Each hook ignores its bill id, state, bill type code and sign arguments
 * and returns CommonResponse.success(), so no stage of submit, withdrawal, approval or abstention
 * does extra work or blocks the flow. Business logic for a stage belongs in the matching before or
 * after method.
 */
package com.lorlalio.business.change.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The bean name has no Service suffix, so it can coexist with
 * changeFundrecoveryplanningdetailService, since Spring bean names must be unique.
 */
@Service("changeFundrecoveryplanningdetail")
public class ChangeFundrecoveryplanningdetailBpmServiceImpl implements ICommonBusinessService {



    /**
     * Returning success here lets submission go ahead unchanged; a failure response from this
     * method is the place to stop a submit.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Unlike the other hooks, this one also receives a sign argument, which it ignores along with
     * the others.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
