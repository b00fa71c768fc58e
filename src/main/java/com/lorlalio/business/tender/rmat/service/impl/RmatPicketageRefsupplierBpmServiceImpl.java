/*
 * Registers the Spring bean rmatPicketageRefsupplier, implementing the ICommonBusinessService
 * hooks for submit, BPM withdraw, in-approval back, approval and abstain. Each hook returns
 * CommonResponse.success() without reading billId, state, billTypeCode or sign. Spring supplies an
 * IBillTypeApi reference at startup. No hook here reads or writes shared state, so the hooks may
 * be called in any order with identical results.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("rmatPicketageRefsupplier")
public class RmatPicketageRefsupplierBpmServiceImpl implements ICommonBusinessService {

    /**
     * Set by Spring field injection after the object is constructed, so it is still null inside a
     * constructor and can be used only once the bean is initialised.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Accepts submission of any bill, since no argument is examined before success is returned.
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
     * The sign argument is received but plays no part in the result.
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
     * Abstaining succeeds at both stages here.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
