/*
 * Provides the workflow hooks for budget project bills, registered as the bean "budgetProject" and
 * called before and after submit, approval and abstaining. Only beforeAbstainingProcessor does any
 * checking, and every other hook returns success at once. That hook loads the bill by id and
 * allows the step only when its change status is 1. It also asks the bill-type API whether a
 * downstream bill references this one.
 */
package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.BudgetProjectEntity;
import com.lorlalio.business.budget.service.IBudgetProjectService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("budgetProject")
public class BudgetProjectBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBudgetProjectService budgetService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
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
        // The bill is loaded fresh by its id so that the check uses the current stored change
        // status.
        BudgetProjectEntity entity = budgetService.selectById(billId);
        // Any change status other than 1 blocks abstaining right away, before the reference check
        // runs.
        if (entity.getChangeStatus() != 1) {
            return CommonResponse.error("单据已变更，无法弃审！");
        }
        // 被下游单据引用时不允许弃审
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        // A successful checkQuote means the step may go ahead. On failure, the API's own message
        // is passed through unchanged so the caller sees its reason.
        if (res.isSuccess()) {
            return CommonResponse.success();
        }
        return CommonResponse.error(res.getMsg());
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
