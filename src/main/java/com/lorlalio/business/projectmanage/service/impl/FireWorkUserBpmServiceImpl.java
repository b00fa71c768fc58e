/*
 * Provides the workflow hooks for fire work user bills through ICommonBusinessService. All nine
 * callbacks, before and after submit, HasBpmBack, approval and abstaining, plus before in-approval
 * back, return a plain success response. The class reads none of its parameters and keeps no
 * state, so any call order or repeat gives the same result.
 */
package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Spring names this bean fireWorkUser, which is separate from the fireWorkUserService bean.
 */
@Service("fireWorkUser")
public class FireWorkUserBpmServiceImpl implements ICommonBusinessService {

    /**
     * Success comes back even when billId, state or billTypeCode is null, because none of them is
     * used.
     */
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    /**
     * This lone semicolon is an empty class member and changes nothing.
     */
    ;

    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    ;

    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    ;

    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    ;

    /**
     * The sign parameter is accepted but unused.
     */
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign){
        return CommonResponse.success();
    }

    ;

    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    ;

    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    ;

    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    ;

    /**
     * There is no shared field, so concurrent calls do not interact.
     */
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

}
