/*
 * Workflow hooks of ICommonBusinessService, registered as the Spring bean "maintarget", separate
 * from the "maintargetService" data service. All hooks but one return a success response straight
 * away. The pre-withdrawal hook asks IBillTypeApi.checkQuote about the bill and converts a failed
 * reply into an error response that carries the reply's message. Nothing is stored between calls
 * apart from the injected client and the logger.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("maintarget")
public class MaintargetBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());


    /**
     * Spring-injected client used only by beforeAbstainingProcessor; no other hook in this class
     * calls it.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * From here through afterApprovalProcessor, each hook returns CommonResponse.success() without
     * looking at its arguments.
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
        // Arguments are passed as bill type code then bill id; the outcome of this call is the
        // only condition the hook tests.
        CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode, billId);
        // A failed reply stops the withdrawal check. For example, a reply with message M yields
        // CommonResponse.error(M) to the caller.
        if (!resp.isSuccess()) {
            // Info-level log with a fixed message that includes neither the bill id nor the
            // reply's reason.
            logger.info("该单据已被“商务策划会签”引用，不允许撤回！");
            return CommonResponse.error(resp.getMsg());
        }
        // Only reached after a successful check; a fresh success response is returned, not the api
        // reply itself.
        return CommonResponse.success();
    }

    /**
     * 单据撤回后处理器
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // No follow-up runs after withdrawal; the hook simply reports success.
        return CommonResponse.success();
    }
}
