/*
 * Provides the workflow hooks for mode manager bills through ICommonBusinessService. Each of the
 * nine callbacks, covering submit, HasBpmBack, in-approval back, approval and abstaining, returns
 * a plain success response. No argument is read and no field is held, so every bill gets the same
 * outcome at every step.
 */
package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Spring names this bean modeManager, which is separate from modeManagerService.
 */
@Service("modeManager")
public class ModeManagerBpmServiceImpl implements ICommonBusinessService {

    /**
     * Nothing is validated, so null or out-of-range arguments still give success.
     */
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode){
        // The semicolon after the closing brace is an empty declaration and has no effect.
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
     * The sign value does not change the result.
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
     * Like every other hook here, this one returns success with no side effect.
     */
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    };

}
