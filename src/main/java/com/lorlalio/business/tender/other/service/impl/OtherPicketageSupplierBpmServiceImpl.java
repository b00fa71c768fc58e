/*
 * Every ICommonBusinessService hook for the bean otherPicketageSupplier answers
 * CommonResponse.success() without looking at billId, operateType or businessKey. The class keeps
 * one injected IBillTypeApi reference and no other state. So any hook may be called in any order
 * and gives the same result.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as otherPicketageSupplier, a separate bean from otherPicketageRefsupplier even though
 * the hooks are nearly identical.
 */
@Service("otherPicketageSupplier")
public class OtherPicketageSupplierBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer operateType, String businessKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer operateType, String businessKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer operateType, String businessKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer operateType, String businessKey) {
        return CommonResponse.success();
    }

    /**
     * The approval-back message is accepted and discarded, and success is returned for null or
     * empty text alike.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer operateType, String businessKey, String message) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer operateType, String businessKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer operateType, String businessKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer operateType, String businessKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer operateType, String businessKey) {
        return CommonResponse.success();
    }
}
