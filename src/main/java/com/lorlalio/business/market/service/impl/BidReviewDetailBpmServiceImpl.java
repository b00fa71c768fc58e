/*
 * Supplies the bidReviewDetail bean's ICommonBusinessService hooks for the submit, withdrawal,
 * approval and abstaining steps of a bill's workflow. Each hook returns CommonResponse.success()
 * and reads none of its arguments, so no step of this bill type is refused here, no data is
 * touched, and no call order is needed.
 */
package com.lorlalio.business.market.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * @ClassName BidReviewDetailBpmServiceImpl
 */
@Service("bidReviewDetail")
public class BidReviewDetailBpmServiceImpl implements ICommonBusinessService {

    /**
     * The billId, submitType and processInstId arguments are ignored, so the result is the same
     * success for any bill, including a null id.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer submitType, String processInstId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer submitType, String processInstId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer submitType, String processInstId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer submitType, String processInstId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer submitType, String processInstId, String currentNode) {
        return CommonResponse.success();
    }

    /**
     * The approval-side hooks name their bill argument id rather than billId, but they likewise
     * never read it and return success.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer approveType, String processInstId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer approveType, String processInstId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer abstainingType, String processInstId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer abstainingType, String processInstId) {
        return CommonResponse.success();
    }
}
