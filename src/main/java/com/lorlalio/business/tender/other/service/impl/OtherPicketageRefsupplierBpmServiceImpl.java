/*
 * Implements every ICommonBusinessService hook for the bean otherPicketageRefsupplier by returning
 * CommonResponse.success() without reading its arguments. Apart from the injected IBillTypeApi
 * field the class holds nothing. Results don't vary with bill id, operation type, business key or
 * call order.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring resolves the explicit name otherPicketageRefsupplier; bean names are case-sensitive, so
 * the spelling must match exactly.
 */
@Service("otherPicketageRefsupplier")
public class OtherPicketageRefsupplierBpmServiceImpl implements ICommonBusinessService {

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

    /**
     * Returns success for any input, null billId included, as do the other eight hooks above.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer operateType, String businessKey) {
        return CommonResponse.success();
    }
}
