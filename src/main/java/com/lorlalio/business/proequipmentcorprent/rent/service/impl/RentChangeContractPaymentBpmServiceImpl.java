/*
 * Supplies the ICommonBusinessService hooks with bodies that return CommonResponse.success() at
 * once. They never look at id, state, endCode or nodeResult. The class holds no state and no hook
 * depends on another, so call order and repetition make no difference to what a caller receives.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Registered by Spring as "rentChangeContractPayment", apart from the
 * "rentChangeContractPaymentService" data bean, so both can be injected by name without clashing.
 */
@Service("rentChangeContractPayment")
public class RentChangeContractPaymentBpmServiceImpl implements ICommonBusinessService {
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer state, String endCode) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String endCode) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer state, String endCode) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer state, String endCode) {

        return CommonResponse.success();
    }

    /**
     * Even though this hook also receives nodeResult, it returns the same success response as the
     * three-argument hooks.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer state, String endCode, String nodeResult) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String endCode) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String endCode) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String endCode) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String endCode) {

        return CommonResponse.success();
    }
}
