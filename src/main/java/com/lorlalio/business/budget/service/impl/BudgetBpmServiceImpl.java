/*
 * Workflow callbacks for budget bills, registered as a Spring service under the bean name
 * "budget". Each callback receives the bill's primary key, its state and its bill type code, and
 * returns a CommonResponse. Every hook returns success without reading or changing anything,
 * except afterApprovalProcessor. That method loads the bill, copies each cost line's cost amount
 * into its initial amount, and saves the bill again.
 */
package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.BudgetCostEntity;
import com.lorlalio.business.budget.bean.BudgetEntity;
import com.lorlalio.business.budget.service.IBudgetService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean name set here is the name under which this implementation is registered in the Spring
 * context.
 */
@Service("budget")
public class BudgetBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Used only by afterApprovalProcessor, first to load the bill and then to save it.
     */
    @Autowired
    private IBudgetService budgetService;

    /**
     * 提交流程前处理业务表单数据
     * @param billId 单据主键
     * @param state 单据状态
     * @param billTypeCode 单据类型编码
     * @return 处理结果
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Returns success without touching the bill; the billId, state and billTypeCode arguments
        // are ignored.
        return CommonResponse.success();
    }

    /**
     * 提交流程之后更新业务表单
     * @param billId 单据主键
     * @param state 单据状态
     * @param billTypeCode 单据类型编码
     * @return 处理结果
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 从审批中回退更新业务表单
     * @param billId 单据主键
     * @param state 单据状态
     * @param billTypeCode 单据类型编码
     * @return 处理结果
     */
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

    /**
     * 审批流程之前更新业务表单
     * @param billId 单据主键
     * @param state 单据状态
     * @param billTypeCode 单据类型编码
     * @return 处理结果
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批流程结束之后更新业务表单，将各费用明细的初始金额设为当前费用金额
     * @param billId 单据主键
     * @param state 单据状态
     * @param billTypeCode 单据类型编码
     * @return 处理结果
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The entity returned here is changed in place by the loop below and is then passed back
        // to saveOrUpdate.
        BudgetEntity entity = budgetService.selectById(billId);
        List<BudgetCostEntity> budgetCostList = entity.getBudgetCostList();
        // A null or empty cost list skips the loop, but the bill is still saved below.
        if (budgetCostList != null && budgetCostList.size() > 0){
            for (BudgetCostEntity en : budgetCostList
                 ) {
                // Overwrites any earlier initial amount. For example, a line whose cost amount is
                // 1200 ends with an initial amount of 1200, whatever it held before.
                en.setInitialAmount(en.getCostAmount());
            }
        }
        // Writes back the same entity that was loaded above, carrying the cost lines changed in
        // the loop; the effect of the false flag is defined by IBudgetService.
        budgetService.saveOrUpdate(entity, false);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
