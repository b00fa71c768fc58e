/*
 * Implements every ICommonBusinessService hook for the Spring bean "fundsplanningdetail" as a
 * pass-through. Each method returns CommonResponse.success() without reading billId, state,
 * billTypeCode or sign. The class holds no fields and calls no other service, so any hook gives
 * the same result in any order or when repeated.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("fundsplanningdetail")
public class FundsplanningdetailBpmServiceImpl implements ICommonBusinessService {

    /**
     * Both submit hooks answer success, so this class raises no objection to a submission.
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
     * The two BPM-back hooks likewise return success with no checks.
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
     * Returns success whatever the sign argument holds, the same as the other hooks.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * Before and after approval, no validation or follow-up is done here.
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
        // Unlike the "fundsplanning" bean's pre-withdrawal hook, this one makes no checkQuote
        // call, so withdrawal is not refused here.
        return CommonResponse.success();
    }

    /**
     * 单据撤回后处理器
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Nothing is done after a withdrawal; success is returned as is.
        return CommonResponse.success();
    }
}
