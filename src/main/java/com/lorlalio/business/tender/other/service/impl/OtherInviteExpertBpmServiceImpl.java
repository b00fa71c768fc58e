/*
 * Acknowledges every bill-state callback of ICommonBusinessService for the bean named
 * otherInviteExpert with CommonResponse.success() and does nothing else. None of the nine hooks
 * reads its bill id, operate type, business key or message. No field or other bean is involved, so
 * the hooks share no state and the order in which they are called has no effect on the result.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Spring registers this under the explicit name otherInviteExpert, and renaming it changes the
 * name by which it is resolved.
 */
@Service("otherInviteExpert")
public class OtherInviteExpertBpmServiceImpl implements ICommonBusinessService {

    /**
     * There are no pre-submit checks: success is returned for any input, null ids included.
     */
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

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer operateType, String businessKey) {
        return CommonResponse.success();
    }
}
