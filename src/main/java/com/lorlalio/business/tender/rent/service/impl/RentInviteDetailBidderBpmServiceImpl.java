/*
 * Registers, as the Spring bean rentInviteDetailBidder, an ICommonBusinessService with hooks for
 * the submit, HasBpmBack, InApprovalBack, approval and abstaining points. Every hook returns
 * CommonResponse.success() without touching its arguments. With no fields and no calls between
 * hooks, results do not depend on call order or on null inputs.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The name rentInviteDetailBidder is distinct from rentInviteDetailBidderService, the CRUD bean
 * for the same entity, so both can be registered.
 */
@Service("rentInviteDetailBidder")
public class RentInviteDetailBidderBpmServiceImpl implements ICommonBusinessService {


    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer status, String billKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer status, String billKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer status, String billKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer status, String billKey) {
        return CommonResponse.success();
    }

    /**
     * The rejection reason passed in here is discarded, as are the id, status and billKey.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer status, String billKey, String reason) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer status, String billKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer status, String billKey) {
        return CommonResponse.success();
    }


    /**
     * The abstaining hooks are keyed by a pkValue string instead of billKey; this one still
     * returns success whatever it receives.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer status, String pkValue) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer status, String pkValue) {
        return CommonResponse.success();
    }
}
