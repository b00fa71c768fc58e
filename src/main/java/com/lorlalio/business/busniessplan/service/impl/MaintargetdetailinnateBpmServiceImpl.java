/*
 * Pass-through implementation of the ICommonBusinessService hooks for the Spring bean
 * "maintargetdetailinnate". Every method answers CommonResponse.success() without reading billId,
 * state, billTypeCode or sign. No fields and no outside calls exist, so results never depend on
 * earlier calls or on the order of calls.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("maintargetdetailinnate")
public class MaintargetdetailinnateBpmServiceImpl implements ICommonBusinessService {

    /**
     * Before submission nothing is validated; the hook reports success.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * After submission no further work is done.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Both BPM-back hooks return success with no checks.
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
     * The extra sign argument is not consulted; the result is success as elsewhere.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * Approval hooks carry no business rules for this bean.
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
        // No checkQuote call is made here, so withdrawal is not refused by this class.
        return CommonResponse.success();
    }

    /**
     * 单据撤回后处理器
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Post-withdrawal hook with no work; success is returned.
        return CommonResponse.success();
    }
}
