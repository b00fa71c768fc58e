/*
 * Supplies the workflow hooks for customer file bills through ICommonBusinessService. All nine
 * callbacks, covering submit, HasBpmBack, in-approval back, approval and abstaining, return a
 * plain success response and change nothing, so these steps get no extra check or side effect from
 * this class.
 */
package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Spring names this bean customerFile, which is separate from the customerFileService bean, so
 * both can exist in one context.
 */
@Service("customerFile")
public class CustomerFileBpmServiceImpl implements ICommonBusinessService {

    /**
     * No argument is read, so a null billId, state or billTypeCode still gives success.
     */
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    };

    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    };

    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    };

    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    };

    /**
     * The extra sign argument is ignored too, and the result never depends on it.
     */
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign){
        return CommonResponse.success();
    };

    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    };

    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    };

    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    };

    /**
     * The class keeps no fields, so calls on the one Spring instance share no state.
     */
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    };
}
