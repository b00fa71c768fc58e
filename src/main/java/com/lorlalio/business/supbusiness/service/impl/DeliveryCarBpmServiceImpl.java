/*
 * Provides the bill-workflow hooks for delivery-car bills, registered as the Spring bean named
 * deliveryCar. Each of its nine hooks returns success at once and reads none of its arguments.
 * Submit, recall, approval and abstain therefore always proceed for this bill type, and none of
 * the hooks loads or changes data. It injects no services, so the class holds no state.
 */
package com.lorlalio.business.supbusiness.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("deliveryCar")
public class DeliveryCarBpmServiceImpl implements ICommonBusinessService {


    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state , String billTypeCode){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode){
        // Returns success, so unlike delivery bills a delivery-car bill may be recalled after
        // processing.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * No state check is made here, so approval leaves no follow-up work, whatever the state passed
     * in.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state , String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state , String billTypeCode){
        // Abstaining is allowed for every bill id and state because no condition is tested.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state , String billTypeCode){
        return CommonResponse.success();
    }




}
