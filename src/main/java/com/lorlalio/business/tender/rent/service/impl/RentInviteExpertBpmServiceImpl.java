/*
 * Registers, as the Spring bean rentInviteExpert, an ICommonBusinessService with hooks for the
 * submit, HasBpmBack, InApprovalBack, approval and abstaining points. All of them return
 * CommonResponse.success() and never look at the id, status or key passed in. There are no fields
 * and no hook calls another, so order and null inputs make no difference.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The bean name rentInviteExpert is the key this class is registered under; it must stay unique
 * across the Spring context.
 */
@Service("rentInviteExpert")
public class RentInviteExpertBpmServiceImpl implements ICommonBusinessService {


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
     * The reason argument is accepted but not used, so the result is the same with or without it.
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
     * The abstaining hooks take pkValue rather than billKey; both return success regardless.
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
