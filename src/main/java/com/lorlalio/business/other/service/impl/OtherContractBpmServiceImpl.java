/*
 * Guards withdrawal of a contract bill. beforeAbstainingProcessor asks the bill type platform
 * through checkQuote whether the bill is referenced, logs the answer, and refuses the withdrawal
 * with the platform's message when the check fails. Every other workflow hook returns success and
 * does nothing.
 */
package com.lorlalio.business.other.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("otherContract")
public class OtherContractBpmServiceImpl implements ICommonBusinessService {

    /**
     * Per-class logger, used only to record the result of the reference check.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * No action before submission; the other empty hooks below behave the same way.
     */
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
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        // Logs the success flag and message together, so a refused withdrawal can be traced to the
        // platform's reply.
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        // Only the success flag decides the outcome.
        if (res.isSuccess())
            return CommonResponse.success();
        else
            return CommonResponse.error(res.getMsg());
    }

    /**
     * Nothing to undo after withdrawal, since no data was written earlier.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
