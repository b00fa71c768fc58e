/*
 * Provides the workflow hooks for patrol plan bills through ICommonBusinessService. All nine
 * callbacks, for submit, HasBpmBack, in-approval back, approval and abstaining, return a plain
 * success response. The parameters are never read and the class holds no state, so the result is
 * the same whatever the bill, state or order of calls.
 */
package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Spring names this bean patrolPlan, which is separate from the patrolPlanService bean.
 */
@Service("patrolPlan")
public class PatrolPlanBpmServiceImpl implements ICommonBusinessService {

    /**
     * A null billId, state or billTypeCode still gives success, because none of them is checked.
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
     * The extra sign argument is ignored.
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
     * The abstaining pair behaves the same as the submit and approval pairs.
     */
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    /**
     * Calls on the single instance share no fields, so one call cannot affect another.
     */
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }
}
