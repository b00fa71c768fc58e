/*
 * Implements ICommonBusinessService workflow hooks for the inside acceptance report bill: before
 * and after steps for submit, return by the process, approval and abstention, and a before step
 * for return during approval. Each hook returns CommonResponse.success() no matter what billId,
 * state, billTypeCode or sign it receives. No method changes data or calls another, so order and
 * null arguments do not affect the result.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * This name has no Service suffix, which keeps it apart from the data service bean
 * prjCompletionInsideAcceptanceReportService; a lookup by name needs this exact string.
 */
@Service("prjCompletionInsideAcceptanceReport")
public class PrjCompletionInsideAcceptanceReportBpmServiceImpl implements ICommonBusinessService {

    /**
     * Spring fills this field by injection, and the context fails to start if no IBillTypeApi bean
     * is present.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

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
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign){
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

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
