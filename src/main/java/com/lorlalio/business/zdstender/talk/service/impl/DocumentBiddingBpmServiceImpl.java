/*
 * Registers under the bean name "documentBidding" as a workflow callback whose ten hooks all
 * return success without reading or changing any data. Each transition passed to it therefore
 * proceeds with no extra business rule or side effect.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Other ICommonBusinessService beans, such as "cancel", share this interface, so a single one can
 * only be picked out by its bean name.
 */
@Service("documentBidding")
public class DocumentBiddingBpmServiceImpl implements ICommonBusinessService {


    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer status, String billTypeCode, String approvalDesc) {
        return CommonResponse.success();
    }

    /**
     * The task key, overruled flag, approval description and result map are all ignored, so
     * nothing from this step is stored for these bills.
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer status, String billTypeCode, String locationTaskDefinitionKey, Boolean overRuled,
                                                      String approvalDesc, Map<String, Object> approvalResultMap) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Unlike the "cancel" handler, approval here triggers no row updates and no external call.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer status, String billTypeCode) {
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
