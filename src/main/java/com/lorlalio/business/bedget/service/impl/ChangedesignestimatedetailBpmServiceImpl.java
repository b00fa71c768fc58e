/*
 * Implements all nine ICommonBusinessService hooks for a detail bill type with the same body: an
 * immediate CommonResponse.success(). Because no argument is inspected and nothing is written, the
 * submit, back, approval and abstaining transitions for this type always pass these hooks with a
 * success result.
 */
package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The name changedesignestimatedetail keeps this bean apart from
 * changedesignestimatedetailService, so a by-name lookup for this bill type resolves to these
 * hooks.
 */
@Service("changedesignestimatedetail")
public class ChangedesignestimatedetailBpmServiceImpl implements ICommonBusinessService {

    /**
     * A null or unknown billId makes no difference, since the method never reads it.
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
     * The sign value has no effect on the outcome; it is accepted only to match the interface
     * method.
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

    /**
     * Also returns success unconditionally, so the abstaining transition carries no follow-up work
     * here.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
