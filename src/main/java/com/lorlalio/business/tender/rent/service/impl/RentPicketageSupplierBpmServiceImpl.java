/*
 * Registers, as the Spring bean rentPicketageSupplier, an ICommonBusinessService for the submit,
 * HasBpmBack, InApprovalBack, approval and abstaining points. Each hook returns
 * CommonResponse.success() and reads none of its id, status, key or reason arguments. The hooks do
 * not call one another, so call order has no effect, and null inputs still lead to success.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean name rentPicketageSupplier is distinct from rentPicketageRefsupplier, the parallel
 * class in this package, so both can be registered.
 */
@Service("rentPicketageSupplier")
public class RentPicketageSupplierBpmServiceImpl implements ICommonBusinessService {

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
     * The reason supplied with an InApprovalBack is ignored along with the other arguments.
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
     * The approval after-hook does no follow-up work and returns success for any status or
     * billKey.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer status, String billKey) {

        return CommonResponse.success();
    }


    /**
     * Abstaining is allowed for this bean; the before-hook answers success for any pkValue, null
     * included.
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
