/*
 * Workflow hooks of ICommonBusinessService, registered as the Spring bean "planproject", apart
 * from the "planprojectService" data service. Every hook returns success at once, except the
 * pre-withdrawal hook. That hook calls IBillTypeApi.checkQuote for the bill and, when the reply
 * fails, logs the bill id, type code and reason before returning an error with that reason. Only
 * the injected client and the logger persist between calls.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("planproject")
public class PlanprojectBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());


    /**
     * Spring-injected client; only beforeAbstainingProcessor calls it.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * This and the later submit, back and approval hooks return CommonResponse.success() without
     * using their arguments.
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
        // Arguments go in as bill type code then bill id; the reply's success flag is the only
        // thing tested.
        CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode, billId);
        // A failed reply blocks withdrawal. For example, billId 42 with reply message M logs 42,
        // the type code and M, then returns CommonResponse.error(M).
        if (!resp.isSuccess()) {
            // Unlike the fixed texts in the sibling classes, this log carries the bill id, the
            // type code and the check's message through the three placeholders.
            logger.info("商务策划立项单据【billId-{}】,【billTypeCode-{}】执行撤回操作校验结束，未通过校验，原因：{}", billId, billTypeCode, resp.getMsg());
            return CommonResponse.error(resp.getMsg());
        }
        // Reached only when checkQuote succeeded; a fresh success response is returned rather than
        // the api reply.
        return CommonResponse.success();
    }

    /**
     * 单据撤回后处理器
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // No follow-up after withdrawal; success is returned.
        return CommonResponse.success();
    }
}
