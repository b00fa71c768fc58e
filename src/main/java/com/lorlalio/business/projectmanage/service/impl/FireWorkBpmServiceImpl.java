/*
 * Provides the workflow hooks for fire work bills through ICommonBusinessService. All nine
 * callbacks, covering submit, HasBpmBack, in-approval back, approval and abstaining, return a
 * plain success response without reading their arguments. The class holds no state, so no call
 * depends on an earlier one and the hooks need no particular order.
 */
package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Spring names this bean fireWork, which is separate from the fireWorkService bean.
 */
@Service("fireWork")
public class FireWorkBpmServiceImpl implements ICommonBusinessService {

    /**
     * Gives success for any input, including null billId, state or billTypeCode.
     */
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    /**
     * This stray semicolon is an empty member declaration and does nothing.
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
     * The added sign value has no effect on the result.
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
     * The final closing brace on this method's last line also ends the class.
     */
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }}
