/*
 * Workflow hook bean registered as "template" that guards two reversals of a bill's state. Before
 * a withdraw and before abstaining, it asks IBillTypeApi.checkQuote whether the bill, given by
 * type code and id, is referenced. When that check is not a success it aborts with a
 * BusinessException. Every other hook returns success at once.
 */
package com.lorlalio.business.tender.expert.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 评分模板
 */
@Service("template")
public class TemplateBpmServiceImpl implements ICommonBusinessService {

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
        // Argument order is type code first, then bill id, which is the reverse of this method's
        // own parameters.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        // A failed check throws rather than returning the failure response, so this message (bill
        // is referenced, cannot withdraw) replaces whatever checkQuote reported.
        if (!res.isSuccess()) throw new BusinessException("单据被引用不能撤回！");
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
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Same reference check as the withdraw hook; only the message differs (bill is referenced,
        // cannot abstain).
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        if (!res.isSuccess()) throw new BusinessException("单据被引用不能弃审！");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
