/*
 * Provides the workflow hooks for project confess bills through ICommonBusinessService. All nine
 * callbacks, covering submit, HasBpmBack, in-approval back, approval and abstaining, return a
 * plain success response. No argument is read and no state is kept, so the class places no limit
 * or order on these steps.
 */
package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Spring names this bean projectConfess, which is separate from the projectConfessService bean.
 */
@Service("projectConfess")
public class ProjectConfessBpmServiceImpl implements ICommonBusinessService {

    /**
     * Gives success for any input, including null billId, state or billTypeCode.
     */
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode){
        // The trailing semicolon is an empty class member with no effect.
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
     * The sign argument is ignored like the rest.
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
     * As with every hook here, no field is touched and success is returned.
     */
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    };

}
