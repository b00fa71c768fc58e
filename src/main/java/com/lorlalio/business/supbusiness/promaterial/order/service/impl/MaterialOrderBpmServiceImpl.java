/*
 * Workflow callback hooks for the material order model, registered under the bean name
 * "materialOrder". Each of the nine hooks returns success at once without reading its arguments.
 * So submit, approval, withdrawal and abstain steps are all allowed, and nothing runs before or
 * after them. The delivery bill's hook set is different: it refuses withdrawals.
 */
package com.lorlalio.business.supbusiness.promaterial.order.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("materialOrder")//以model命名
public class MaterialOrderBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer billStateCode, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer billStateCode, String billTypeCode) {
       return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer billStateCode, String billTypeCode) {
        // Returns success, so withdrawal is not refused here, unlike in the delivery bill's hooks.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer billStateCode, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer billStateCode, String billTypeCode, String flowInstName) {
        // The flow instance name parameter is accepted but not read.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer billStateCode, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer billStateCode, String billTypeCode) {
        // Returns success for every state code, with no post-approval processing.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer billStateCode, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer billStateCode, String billTypeCode) {
        return CommonResponse.success();
    }
}
