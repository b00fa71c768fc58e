/*
 * Supplies the workflow hooks that the bill-state framework calls around submit, withdraw,
 * approval and abstain steps for the template bill, under the bean name template. Each hook
 * returns a plain success response except beforeHasBpmBack, which asks the bill type API whether
 * the bill is referenced before a withdrawal may go on. The injected billTypeApi client is the
 * only state.
 */
package com.lorlalio.business.tender.template.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("template")
public class TemplateBpmServiceImpl implements ICommonBusinessService {

    /**
     * Used only by beforeHasBpmBack, which passes it the bill type code and the bill id.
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
        // The check's own response is not returned. A failed check becomes a BusinessException
        // that ends the hook. A passing check becomes a fresh success response, so any message
        // from checkQuote is dropped.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        if (!res.isSuccess()) {
            throw new BusinessException("单据被引用不能撤回！");
        }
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
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
