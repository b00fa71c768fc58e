/*
 * Workflow hooks for loan-reimbursement bills, registered under the bean name "loadReimburse".
 * After approval the bill is loaded and handed to costPush. Before withdrawal, the bill-type
 * service's quote check must succeed, and its message is passed back when it does not. After
 * withdrawal, pullCost is called with the bill id. The submit hooks and the before-approval hook
 * pass without doing anything.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.LoadReimburseEntity;
import com.lorlalio.business.finance.service.ILoadReimburseService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("loadReimburse")
public class LoadReimburseBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private ILoadReimburseService loadReimburseService;
    @Autowired
    private IBillTypeApi billTypeApi;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state,String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state,String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state,String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state,String billTypeCode) {
        logger.info("借款报销审批后事件触发");
        logger.info("billId"+billId);
        // The entity is loaded fresh by id so that costPush gets the stored, approved state of the
        // bill.
        LoadReimburseEntity loadReimburseEntity = loadReimburseService.selectById(billId);
        loadReimburseService.costPush(loadReimburseEntity);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state,String billTypeCode) {
        // The check is keyed by both the bill type code and the bill id, so the workflow must
        // supply a bill type code.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        if (res.isSuccess()){
            return CommonResponse.success();
        }
        // The failure message is returned as it came, so the caller sees why the reference check
        // blocked the withdrawal.
        return CommonResponse.error(res.getMsg());
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state,String billTypeCode) {
        // Only the bill id is passed here. This is the withdrawal-side call that matches the
        // costPush made after approval.
        loadReimburseService.pullCost(billId);
        return CommonResponse.success();
    }
}
