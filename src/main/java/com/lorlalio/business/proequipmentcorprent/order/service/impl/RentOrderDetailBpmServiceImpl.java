/*
 * Registers the rent-order detail bill with the workflow under the bean name rentOrderDetail, as a
 * set of hooks that let every step through. Each of the nine hook methods returns success without
 * loading, checking or changing the bill, so all submit, approval and rollback logic sits with the
 * parent order's hooks.
 */
package com.lorlalio.business.proequipmentcorprent.order.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 企业租赁订单明细BPM流程
 *
 */
@Service("rentOrderDetail")
public class RentOrderDetailBpmServiceImpl implements ICommonBusinessService {


    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Returning success lets the workflow proceed; an error response is how a hook blocks a step,
     * as the order's rollback check does.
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

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Unlike the order's hook, approval here neither pushes the bill anywhere nor saves any field.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * There is no receive-state check, so rolling back a detail bill is never blocked by this
     * hook.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * There is no withdraw call after a detail rollback, so no remote delete is triggered from
     * here.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


}
