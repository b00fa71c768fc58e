/*
 * Registers, as the Spring bean rentInviteSupplier, an ICommonBusinessService for the submit,
 * HasBpmBack, InApprovalBack, approval and abstaining points. Each hook returns a bare
 * CommonResponse.success() and ignores its inputs. No state is shared and no hook depends on
 * another, so calls can arrive in any order.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The name rentInviteSupplier is kept apart from rentInviteSupplierService, the CRUD bean for the
 * same entity, so both can exist together.
 */
@Service("rentInviteSupplier")
public class RentInviteSupplierBpmServiceImpl implements ICommonBusinessService {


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
     * The reason given for an InApprovalBack is ignored here along with the other arguments.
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
     * Abstaining is allowed for this bean: the before-hook answers success for any pkValue, null
     * included.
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
