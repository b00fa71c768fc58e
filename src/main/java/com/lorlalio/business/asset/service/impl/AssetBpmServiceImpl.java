/*
 * Bill-state hooks for the bean named asset. Nine of the ten callbacks return success
 * unconditionally; only beforeAbstainingProcessor does work. That hook asks the bill-type API
 * whether the bill, given by its type code and id, passes the quote check, and refuses the step
 * when it does not. The injected IBillTypeApi is the only state the class holds.
 */
package com.lorlalio.business.asset.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as asset; the other hook classes use names such as assetIn and assetOut.
 */
@Service("asset")
public class AssetBpmServiceImpl implements ICommonBusinessService {

    /**
     * Injected by Spring and used only in beforeAbstainingProcessor to run the quote check.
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
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String comment) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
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
     * This is the only hook here that can return an error. A failed check stops abstaining, while
     * a successful one lets the step continue.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // checkQuote takes the bill type code first and the bill id second, the reverse of this
        // method's parameter order.
        CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode, billId);
        if(!resp.isSuccess()){
            // Any failed check gives this same fixed message, and resp's own message is dropped.
            // The text says the asset is quoted by a downstream asset transfer-out bill and cannot
            // be withdrawn.
            return CommonResponse.error("该固定资产已被下游单据（固定资产调出）引用，无法撤回！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
