/*
 * Supplies the purchase acceptance callbacks for the shared bill-state workflow defined by
 * ICommonBusinessService, with one before or after hook per workflow step. Each hook returns a
 * success response without reading its id, state, bill code or opinion and without calling the
 * injected services, so callers always get success from this class.
 */
package com.lorlalio.business.acceptance.service.impl;

import com.lorlalio.business.acceptance.service.IPurchaseAcceptanceService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring registers this class under the name purchaseAcceptance, so any lookup by bean name must
 * use that exact string.
 */
@Service("purchaseAcceptance")
public class PurchaseAcceptanceBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IPurchaseAcceptanceService service;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer state, String billcode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String billcode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer state, String billcode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer state, String billcode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer state, String billcode, String opinion) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String billcode) {
        return CommonResponse.success();
    }

    /**
     * One of only two hooks that attach a message text to the success response; the others return
     * an empty success.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String billcode) {
        return CommonResponse.success("使用记录审批回调处理成功！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String billcode) {
        return CommonResponse.success();
    }

    /**
     * Runs after the abstaining step and reports success with a fixed message.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billcode) {
        return CommonResponse.success("采购验收处理成功！");
    }
}
