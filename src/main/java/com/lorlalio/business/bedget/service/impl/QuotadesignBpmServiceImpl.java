/*
 * Workflow callbacks for the quotadesign bill, built the same way as the quotaanalysis hooks.
 * Eight of the nine callbacks return success, and beforeAbstainingProcessor lets the abstain go
 * ahead only when IBillTypeApi.checkQuote accepts the bill code and id.
 */
package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("quotadesign")
public class QuotadesignBpmServiceImpl implements ICommonBusinessService {

    /**
     * Used only to record why an abstain was refused.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;


    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer opType, String billCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer opType, String billCode) {

        // checkQuote takes billCode before id. Its response decides the outcome through isSuccess
        // alone, and its data is not read.
        CommonResponse<String> resp = billTypeApi.checkQuote(billCode,id);
        if (!resp.isSuccess()) {
            logger.info("限额设计单据【billId-{}】,【billTypeCode-{}】执行撤回操作校验结束，未通过校验，原因：{}", id, billCode, resp.getMsg());
            // Returning CommonResponse.error instead of throwing hands the refusal back as a value
            // carrying checkQuote's message, unlike the payment hooks, which throw
            // BusinessException.
            return CommonResponse.error(resp.getMsg());
        }

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer opType, String billCode) {
        // Nothing runs after an accepted abstain.
        return CommonResponse.success();
    }
}
