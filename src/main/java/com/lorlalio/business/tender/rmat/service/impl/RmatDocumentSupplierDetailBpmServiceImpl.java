/*
 * Provides the Spring bean rmatDocumentSupplierDetail, an ICommonBusinessService whose nine
 * lifecycle hooks each return CommonResponse.success() at once. The hooks cover submit, BPM
 * withdraw, in-approval back, approval and abstain. The class holds no state and reads no
 * argument, so the hooks do not depend on one another or on call order. To attach work to a stage,
 * place it in the matching method before the return.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("rmatDocumentSupplierDetail")
public class RmatDocumentSupplierDetailBpmServiceImpl implements ICommonBusinessService {


    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Takes a fourth argument, sign, which is ignored as well, so the outcome is the same for any
     * value, including null.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Abstaining is accepted here, unlike RmatNoticeBpmServiceImpl, which refuses it in its before
     * hook.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
