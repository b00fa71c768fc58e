/*
 * Supplies the delivery bill's workflow hooks. Each one returns CommonResponse.success() without
 * inspecting billId, state or billTypeCode, so submit, approval and abstaining pass through this
 * class unchanged. Unlike the check hooks, nothing here loads the bill or refuses withdrawal.
 */
package com.lorlalio.business.wzxt.service.impl;

import com.lorlalio.business.wzxt.service.IDeliveryService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring registers this class as the bean "delivery", and code resolving the hook by that name
 * relies on the string staying the same.
 */
@Service("delivery")
public class DeliveryBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IDeliveryService deliveryService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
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

    /**
     * Because this returns success unconditionally, this hook never refuses withdrawal of a
     * delivery bill, whatever its state.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
