/*
 * Workflow hooks of ICommonBusinessService, registered as the Spring bean "orgstructure", distinct
 * from the "orgstructureService" data service. Each hook returns success immediately, except the
 * pre-withdrawal hook. That hook consults IBillTypeApi.checkQuote for the bill and, on a failed
 * reply, returns an error response carrying that reply's message. Apart from the injected client
 * and the logger, nothing is shared between calls.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("orgstructure")
public class OrgstructureBpmServiceImpl implements ICommonBusinessService {


    private Logger logger = LoggerFactory.getLogger(this.getClass());


    /**
     * Injected by Spring; beforeAbstainingProcessor is the only reader.
     */
    @Autowired
    private IBillTypeApi billTypeApi;
    /**
     * This and the following submit, back and approval hooks return CommonResponse.success()
     * regardless of their arguments.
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
    /**
     * 单据撤回前处理器
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill type code is the first argument and the bill id the second; this reply alone
        // settles the check.
        CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode, billId);
        // A non-success reply ends the hook. For instance, a reply with message M produces
        // CommonResponse.error(M).
        if (!resp.isSuccess()) {
            // Fixed info-level text; the reason itself reaches the caller only in the returned
            // error.
            logger.info("该单据已被“商务策划会签”引用，不允许撤回！");
            return CommonResponse.error(resp.getMsg());
        }
        // Reached only after checkQuote succeeded; a new success response is returned.
        return CommonResponse.success();
    }

    /**
     * 单据撤回后处理器
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // No action after withdrawal; success is reported.
        return CommonResponse.success();
    }
}
