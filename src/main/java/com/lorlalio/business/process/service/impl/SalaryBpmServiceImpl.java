/*
 * Provides the workflow callbacks under the bean name salary. Every hook returns plain success
 * except beforeAbstainingProcessor. That hook asks IBillTypeApi.checkQuote whether the bill is
 * quoted elsewhere and refuses the withdrawal when the answer is not successful. The class keeps
 * no state beyond the injected API and its logger, and no hook reads state or the bill itself.
 */
package com.lorlalio.business.process.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("salary")
public class SalaryBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    private Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Reports success without any check; the after-hooks and approval hooks below do the same.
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

    /**
     * The sign argument is ignored here, as are billId, state and billTypeCode.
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

    /**
     * Unlike the registration check, the error passes on checkQuote's own message rather than a
     * fixed text. Both the whole response and its success flag are logged at info level before the
     * decision is made.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        CommonResponse<String> response = billTypeApi.checkQuote(billTypeCode,billId);
        boolean success = response.isSuccess();
        logger.info("撤回:"+response);
        logger.info("撤回:"+success);
        if(!success){
            return CommonResponse.error(response.getMsg());
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
