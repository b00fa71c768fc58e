/*
 * Answers each bill-state hook of ICommonBusinessService with a plain success response for the
 * bean named signMgr. No hook reads its arguments, keeps state or calls another, so call order
 * does not matter, and any billId, state or billTypeCode, including null, gives the same result.
 */
package com.lorlalio.business.signaturemanage.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The quoted string is the Spring bean name, so renaming it breaks any lookup or injection by that
 * name.
 */
@Service("signMgr")
public class SignMgrBpmServiceImpl implements ICommonBusinessService {
    /**
     * Performs no check on the bill, so this step never blocks a submit.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) { return CommonResponse.success(); }
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) { return CommonResponse.success(); }
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) { return CommonResponse.success(); }
    /**
     * The extra sign argument is accepted but does not change the success result.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) { return CommonResponse.success(); }
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) { return CommonResponse.success(); }
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) { return CommonResponse.success(); }
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) { return CommonResponse.success(); }
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) { return CommonResponse.success(); }
}
