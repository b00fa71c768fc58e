/*
 * Pass-through implementation of every ICommonBusinessService hook for the Spring bean
 * "maintargetdetail". Each method returns CommonResponse.success() and reads none of its
 * arguments. Having no fields or collaborators, the class gives the same answer regardless of call
 * order or repetition.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("maintargetdetail")
public class MaintargetdetailBpmServiceImpl implements ICommonBusinessService {

    /**
     * Submission is neither checked beforehand nor followed up afterwards; both hooks report
     * success.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The BPM-back hooks carry no rules for this bean and return success.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The sign argument makes no difference; success is returned as for every other hook.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * Approval passes through both hooks with no validation.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
    /**
     * 单据撤回前处理器
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Makes no checkQuote call, unlike the "maintarget" bean, so no reference check guards
        // withdrawal here.
        return CommonResponse.success();
    }

    /**
     * 单据撤回后处理器
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Nothing to undo or record after withdrawal; success is returned.
        return CommonResponse.success();
    }
}
