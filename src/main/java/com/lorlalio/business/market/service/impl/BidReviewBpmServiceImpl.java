/*
 * Supplies the bidReview bean's ICommonBusinessService hooks, which run around the submit,
 * withdrawal, approval and abstaining steps of a bill's workflow. Every hook returns
 * CommonResponse.success() without reading its arguments, so none of them refuses an action or
 * changes data, and the order in which they are called makes no difference.
 */
package com.lorlalio.business.market.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * @ClassName BidReviewBpmServiceImpl
 */
@Service("bidReview")
public class BidReviewBpmServiceImpl implements ICommonBusinessService {

    /**
     * A hook signals refusal only by returning a non-success response;
     * ProjectBiddingBpmServiceImpl does this with CommonResponse.error in its withdrawal checks,
     * while this one always passes.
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

    /**
     * This is the only hook that also receives currentNode, and it ignores that argument like all
     * the others.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer submitType, String processInstId, String currentNode) {
        return CommonResponse.success();
    }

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
