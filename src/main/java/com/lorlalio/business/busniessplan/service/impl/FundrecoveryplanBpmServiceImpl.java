/*
 * Supplies the approval-workflow callbacks for fund recovery plan bills, where only reversal
 * (abstaining) is guarded. Before reversal it asks the bill-type API whether the bill is quoted,
 * passing the bill type code and id the hook received. A failed answer becomes an error response
 * that stops the reversal. The other eight hooks return success without reading their arguments.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("fundrecoveryplan")
public class FundrecoveryplanBpmServiceImpl implements ICommonBusinessService {
    /**
     * Only the refused-reversal path writes to this logger.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Used only by the reversal guard in beforeAbstainingProcessor.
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

    /***
     * 弃审时，判断该单据是否已被引用。
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        // The bill type code comes from the workflow call itself, so the quote check runs for
        // whichever bill type this hook is invoked with.
        CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode,billId);
        // Any unsuccessful response from checkQuote blocks reversal; a successful one falls
        // through to the success return.
        if(!resp.isSuccess()){
            logger.info("该单据已被“商务策划会签”引用，不允许撤回！");
            // The caller receives checkQuote's own message, not the logged text. The user
            // therefore sees the API's explanation.
            return CommonResponse.error(resp.getMsg());
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
