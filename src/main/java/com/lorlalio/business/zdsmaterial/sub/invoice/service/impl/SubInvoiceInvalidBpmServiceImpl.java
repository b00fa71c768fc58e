/*
 * Workflow hooks for the subcontract invoice invalidation bill, registered as "subInvoiceInvalid".
 * Only two hooks do anything: the before-approval hook hands the bill to
 * ISubInvoiceInvalidService.invalidBpmReview, and the before-abstain hook refuses to withdraw an
 * approval. Every other hook returns success without touching any data.
 */
package com.lorlalio.business.zdsmaterial.sub.invoice.service.impl;

import com.lorlalio.business.zdsmaterial.sub.invoice.service.ISubInvoiceInvalidService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("subInvoiceInvalid")
public class SubInvoiceInvalidBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private ISubInvoiceInvalidService service;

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

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The review call's outcome is not inspected, so the hook reports success whenever the
        // call returns normally. Any exception it raises propagates to the caller.
        service.invalidBpmReview(billId, billTypeCode);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Withdrawing an approval is refused for this bill type, with a fixed error message.
        return CommonResponse.error("该单据不允许弃审！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
