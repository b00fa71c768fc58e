/*
 * Hooks run by the bill workflow for budget project bills, registered as the bean
 * budgetProjectPro. Every hook returns success at once except beforeAbstainingProcessor, which
 * loads the bill by id and blocks withdrawing approval when its changeStatus is not 1 or when the
 * bill-type service reports the bill as referenced. The checks run in that order, so a changed
 * bill is refused before any reference lookup is made.
 */
package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.BudgetProjectProEntity;
import com.lorlalio.business.budget.service.IBudgetProjectProService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description:  单据处理规则
 */
@Service("budgetProjectPro")
public class BudgetProjectProBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBudgetProjectProService service;
    @Autowired
    private IBudgetProjectProService budgetProjectProService;
    @Autowired
    private IParamConfigApi paramConfigApi;
    private static final String materialInCostCode = "P-97949U38";
    private static final String TaxInCostCode = "P-BP0a7Z39";
    private static final String budgetPushCost = "P-340m7240";

    /**
     * 提交前校验
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Returning success lets the workflow continue with no check before submit; the other
        // pass-through hooks below work the same way.
        return CommonResponse.success();
    }

    /**
     * 提交后处理
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 弃审之前操作
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 弃审之后操作
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批中弃审之前校验
     * @param billId
     * @param state
     * @param billTypeCode
     * @param sign
     * @return
     */
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * 审批前校验
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 弃审前校验
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Reads the bill through budgetProjectProService; the result is used without a null check,
        // so the id must name an existing bill.
        BudgetProjectProEntity entity = budgetProjectProService.selectById(billId);
        // 1.changeStatus不为1时，不允许弃审
        if (1 != entity.getChangeStatus()) {
            return CommonResponse.error("单据已变更，无法弃审！");
        }
        // 2.校验单据是否被引用
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        // A failed quote check passes its own message back unchanged, while a success is replaced
        // by a fresh empty success rather than returned as is.
        if (res.isSuccess()) {
            return CommonResponse.success();
        } else {
            return CommonResponse.error(res.getMsg());
        }

    }

    /**
     * 弃审后操作
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
