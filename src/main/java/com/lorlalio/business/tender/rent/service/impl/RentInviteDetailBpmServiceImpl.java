/*
 * Registers, as the Spring bean rentInviteDetail, an ICommonBusinessService covering the submit,
 * HasBpmBack, InApprovalBack, approval and abstaining points. Each hook returns a bare
 * CommonResponse.success() and reads none of its arguments. Because the class has no state and no
 * hook depends on another, the hooks can be called in any order and with null inputs.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * This bean name is separate from rentInviteDetailService, the CRUD service for the same entity,
 * so the two do not collide.
 */
@Service("rentInviteDetail")
public class RentInviteDetailBpmServiceImpl implements ICommonBusinessService {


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
     * The reason string supplied with an InApprovalBack is not read or stored.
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
     * Like every other hook here, abstaining is accepted with a success response; its pkValue is
     * ignored.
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
