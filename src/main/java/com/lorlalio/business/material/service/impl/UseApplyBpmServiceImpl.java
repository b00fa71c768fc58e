/*
 * Runs the workflow hooks for a material use-apply bill, where only revoking approval does any
 * work. beforeAbstainingProcessor asks billTypeApi whether the bill is quoted by other bills, and
 * refuses with that API's message if the check fails. afterAbstainingProcessor then sets the
 * bill's purchase flag to 0 through the use-apply service. All other hooks return success with no
 * checks or changes.
 */
package com.lorlalio.business.material.service.impl;

import com.lorlalio.business.material.service.IUseApplyService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("useApply")
public class UseApplyBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IUseApplyService service;

    @Autowired
    private IBillTypeApi billTypeApi;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Returns success without reading the bill, as do the other hooks up to
     * afterApprovalProcessor.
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
        //校验单据是否引用
        CommonResponse<String> resp= billTypeApi.checkQuote(billTypeCode, billId);
        //是否能弃审
        if(!resp.isSuccess()){
            // A failed quote check blocks the revoke and passes the check's own message back.
            logger.info("用料申请【billId-{}】,【billTypeCode-{}】执行撤回操作校验结束，未通过校验，原因：{}",
                    billId, billTypeCode, resp.getMsg());
            return CommonResponse.error(resp.getMsg());

        }
        // Reached only when checkQuote reports success.
        return CommonResponse.success();
    }

    /**
     * Does no check of its own and reports success unless updatePurchaseFlag throws; the revoke
     * check is left to beforeAbstainingProcessor.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // 用料申请更新状态为0
        service.updatePurchaseFlag(billId, 0);
        return CommonResponse.success();
    }
}
