/*
 * Provides the workflow hooks for practice bills through ICommonBusinessService. Each of the nine
 * callbacks, before and after submit, HasBpmBack, approval and abstaining, plus before in-approval
 * back, returns a plain success response. Nothing is read or stored, so every step gets the same
 * outcome for any input.
 */
package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Spring names this bean practice, which is separate from the practiceService bean.
 */
@Service("practice")
public class PracticeBpmServiceImpl implements ICommonBusinessService {

    /**
     * Null or unknown billId, state or billTypeCode values still give success, since none is
     * checked.
     */
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    /**
     * The sign parameter has no effect on the outcome.
     */
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign){
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    /**
     * The abstaining hooks mirror the others and return success with no side effect.
     */
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    /**
     * There are no fields, so repeated calls always give the same result.
     */
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }
}
