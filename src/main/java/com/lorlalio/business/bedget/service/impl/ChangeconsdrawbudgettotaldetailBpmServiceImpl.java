/*
 * Supplies the ICommonBusinessService bill-state hooks for one bill type, all as pass-throughs.
 * Each of the nine methods returns CommonResponse.success() without reading billId, state,
 * billTypeCode or sign. As a result, no submit, BPM back, in-approval back, approval or abstaining
 * step is blocked or followed by extra work here.
 */
package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The bean name changeconsdrawbudgettotaldetail differs from the
 * changeconsdrawbudgettotaldetailService CRUD bean, so both can be registered in one Spring
 * context; a lookup by this name returns these hooks.
 */
@Service("changeconsdrawbudgettotaldetail")
public class ChangeconsdrawbudgettotaldetailBpmServiceImpl implements ICommonBusinessService {

    /**
     * No argument is dereferenced, so even a null billId or state still produces a success
     * response.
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
     * The extra sign argument does not change the outcome; any value, including null, gets the
     * same success.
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
