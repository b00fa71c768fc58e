/*
 * Provides the workflow hooks for drawing review bills through ICommonBusinessService. Each of the
 * nine callbacks, before and after submit, HasBpmBack, approval and abstaining, plus before
 * in-approval back, returns a plain success response. None of them reads its arguments or changes
 * state, so the class adds no rule to any step.
 */
package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Spring names this bean drawingReview, which is separate from drawingReviewService.
 */
@Service("drawingReview")
public class DrawingReviewBpmServiceImpl implements ICommonBusinessService {

    /**
     * Nulls or unknown values in billId, state or billTypeCode change nothing, because none of
     * them is read.
     */
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    /**
     * A lone semicolon in a class body is an empty declaration and has no effect.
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
     * The sign parameter is accepted and ignored, like the rest.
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
     * There are no fields, so repeated or concurrent calls see no shared state.
     */
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

}
