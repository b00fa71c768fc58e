/*
 * Supplies the bean matSupplierChangeAttaches, whose ICommonBusinessService hooks for submit, BPM
 * back, in-approval back, approval and abstaining all return CommonResponse.success(). None of the
 * inputs affect the outcome, so null, duplicate or unknown values give the same answer. The class
 * keeps an injected IBillTypeApi reference and no other state, so the hooks impose no order of
 * calls.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under this explicit name rather than the default derived from the class name, so
 * lookups must use this string.
 */
@Service("matSupplierChangeAttaches")
public class MatSupplierChangeAttachesBpmServiceImpl implements ICommonBusinessService {

    /**
     * Filled once by Spring at bean creation and not reassigned afterwards in this class.
     */
    @Autowired
    private IBillTypeApi billTypeApi;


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
     * This is the last hook in the approval cycle as declared here; it returns success for any
     * arguments, like its before counterpart.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
