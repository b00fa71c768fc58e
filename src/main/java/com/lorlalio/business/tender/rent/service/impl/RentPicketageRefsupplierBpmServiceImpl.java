/*
 * Registers, as the Spring bean rentPicketageRefsupplier, an ICommonBusinessService for the
 * submit, HasBpmBack, InApprovalBack, approval and abstaining points. Every hook returns
 * CommonResponse.success() and reads none of its id, status, key or reason arguments. The hooks do
 * not call one another, so their results do not depend on call order, and null inputs lead to the
 * same success.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean name rentPicketageRefsupplier differs from rentPicketageSupplier, the similar class in
 * this package, so Spring registers them as separate beans.
 */
@Service("rentPicketageRefsupplier")
public class RentPicketageRefsupplierBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer status, String billKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer status, String billKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer status, String billKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer status, String billKey) {
        return CommonResponse.success();
    }

    /**
     * The reason argument for an InApprovalBack is not read; the response is the same for any
     * value.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer status, String billKey, String reason) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer status, String billKey) {
        return CommonResponse.success();
    }

    /**
     * The approval after-hook does no follow-up work and returns success whatever the status.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer status, String billKey) {

        return CommonResponse.success();
    }


    /**
     * Abstaining is allowed here: the before-hook returns success for any pkValue.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer status, String pkValue) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer status, String pkValue) {
        return CommonResponse.success();
    }
}
