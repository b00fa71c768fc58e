/*
 * Supplies the ICommonBusinessService hooks for the bean otherInviteSupplier; each ignores its
 * arguments and returns CommonResponse.success(). The class has no fields and makes no outside
 * calls. So the submit, BPM back, in-approval back, approval and abstaining hooks, before and
 * after, give the same answer for any bill, in any order.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The bean name otherInviteSupplier is how Spring tells this implementation apart from the other
 * ICommonBusinessService beans alongside it.
 */
@Service("otherInviteSupplier")
public class OtherInviteSupplierBpmServiceImpl implements ICommonBusinessService {

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer operateType, String businessKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer operateType, String businessKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer operateType, String businessKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer operateType, String businessKey) {
        return CommonResponse.success();
    }

    /**
     * The extra message argument is ignored as well, so success comes back whatever text is
     * passed, null included.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer operateType, String businessKey, String message) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer operateType, String businessKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer operateType, String businessKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer operateType, String businessKey) {
        return CommonResponse.success();
    }

    /**
     * Like the eight hooks above, it returns success for any billId, operateType or businessKey.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer operateType, String businessKey) {
        return CommonResponse.success();
    }
}
