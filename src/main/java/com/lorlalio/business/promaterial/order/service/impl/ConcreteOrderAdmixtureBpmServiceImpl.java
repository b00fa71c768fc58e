/*
 * Registers, under the bean name concreteOrderAdmixture, an implementation of the bill-state hook
 * interface whose nine hooks all return CommonResponse.success() without reading or changing any
 * order. Each hook receives the bill id, its state code and the bill type code and ignores them,
 * so no submit, approval, BPM back or abstaining step for this bill type is ever refused here.
 */
package com.lorlalio.business.promaterial.order.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("concreteOrderAdmixture")
public class ConcreteOrderAdmixtureBpmServiceImpl implements ICommonBusinessService  {

    @Autowired
    private IBillTypeApi billTypeApi;
    /**
     * Success is returned whatever orderId holds, even null, since the argument is never read.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long orderId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long orderId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long orderId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long orderId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The extra agent argument of the in-approval back hook is accepted and ignored like the rest.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long orderId, Integer state, String billTypeCode, String agent) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long orderId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long orderId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * ConcreteOrderBpmServiceImpl checks receive state in this hook, but for admixtures any state
     * passes.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long orderId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long orderId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
