/*
 * Workflow hook handler for budget project bills. It is registered as a named service and
 * implements the common business callbacks that run around submit, approval and un-approval. Every
 * hook passes except the check before un-approval. That check loads the bill through the project
 * service and then asks the bill type API whether other bills still reference it.
 */
package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.BudgetProjectEntity;
import com.lorlalio.business.budget.service.IBudgetProjectService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean name sets this handler apart from the other common business service handlers.
 */
@Service("budgetProject")
public class BudgetProjectBpmServiceImpl implements ICommonBusinessService{
    /**
     * Used only by the check before un-approval to test whether other bills reference this one.
     */
    @Autowired
    private IBillTypeApi billTypeApi;
    /**
     * Used to load the project entity by bill id.
     */
    @Autowired
    private IBudgetProjectService budgetService;

    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Un-approval has two gates, checked in order. First, the change status must equal 1;
     * otherwise the error says the bill has been changed and cannot be un-approved. Second, the
     * quote check must pass. For example, a bill with change status 2 is rejected before the quote
     * check ever runs.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer billState, String billTypeCode) {
        BudgetProjectEntity entity = budgetService.selectById(billId);
        if(entity.getChangeStatus() != 1){
            return CommonResponse.error("单据已变更，无法弃审！");
        }
        // The reference check gets both the bill type code and the bill id.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode,billId);
        if(res.isSuccess()){
            return CommonResponse.success();
        }else{
            // Passes the quote check's message through as the error text.
            return CommonResponse.error(res.getMsg());
        }
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer billState, String billTypeCode) {
        return CommonResponse.success();
    }
}
