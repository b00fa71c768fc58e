/*
 * Plugs performance deduction bills into the shared bill-state workflow through the
 * ICommonBusinessService hooks. Only two hooks act: afterApprovalProcessor and
 * beforeAbstainingProcessor. Every other hook returns success and does nothing. After approval,
 * the bill is pushed to finance. Its deduction is then totalled with the project's other counted
 * bills, and the total is written onto the project's matching performance contract. Withdrawal is
 * always refused.
 */
package com.lorlalio.business.performance.service.impl;

import com.lorlalio.business.performance.bean.PerformanceContractEntity;
import com.lorlalio.business.performance.bean.PerformanceDeductedEntity;
import com.lorlalio.business.performance.service.IPerformanceContractService;
import com.lorlalio.business.performance.service.IPerformanceDeductedService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean name is the key this handler is registered under in the Spring context.
 */
@Service("performanceDeducted")
public class PerformanceDeductedBpmServiceImpl implements ICommonBusinessService {

    /**
     * Supplies the finance push, loads the approved bill and queries the project's other deduction
     * bills.
     */
    @Autowired
    private IPerformanceDeductedService performanceDeductedService;

    /**
     * Reads and saves the performance contract whose deducted and remaining amounts are refreshed
     * after approval.
     */
    @Autowired
    private IPerformanceContractService contractService;

    /**
     * The no-op hooks return success so the workflow moves on with no side effects.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer businessState, String typeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer businessState, String typeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer businessState, String typeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer businessState, String typeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer businessState, String typeCode, String tache) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer businessState, String typeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer businessState, String typeCode) {
        // The finance push runs first. If it fails, its response is returned unchanged and neither
        // the totals nor the contract are touched.
        CommonResponse<String> stringCommonResponse = performanceDeductedService.pushDataToFinance(billId);
        if (!stringCommonResponse.isSuccess()) {
            return stringCommonResponse;
        }
        PerformanceDeductedEntity performanceDeductedEntity = performanceDeductedService.selectById(billId);

        // 汇总该项目下全部扣款金额
        QueryParam queryParam1 = new QueryParam();
        // The project's other deducted bills in bill state 1 or 3 are summed with this one, whose
        // stored state may not be written yet. Example: bills of 300 and 200 give deductedMnySum 500.
        queryParam1.getParams().put("billState", new Parameter("in", Arrays.asList(1, 3)));
        // Excluding this bill here and adding it back at the end stops it being counted twice if
        // its stored state is already 1 or 3.
        queryParam1.getParams().put("id", new Parameter("ne", billId));
        queryParam1.getParams().put("projectId", new Parameter("eq", performanceDeductedEntity.getProjectId()));
        List<PerformanceDeductedEntity> performanceDeductedEntities = performanceDeductedService.queryList(queryParam1);
        // This relies on queryList returning a list that accepts add.
        performanceDeductedEntities.add(performanceDeductedEntity);
        BigDecimal deductedMnySum = BigDecimal.ZERO;
        if (CollectionUtils.isNotEmpty(performanceDeductedEntities)) {
            deductedMnySum = performanceDeductedEntities.stream().map(PerformanceDeductedEntity::getDeductedMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        }


        performanceDeductedEntity.getAmountDue();

        // 回写对应合同的已扣款金额与剩余金额
        QueryParam queryParam = new QueryParam();
        // Only contracts of the same project that match these fixed state, payType,
        // withholdingType and performanceBondReturn codes are candidates.
        queryParam.getParams().put("billState", new Parameter("in", Arrays.asList(1, 3)));
        queryParam.getParams().put("projectId", new Parameter("eq", performanceDeductedEntity.getProjectId()));
        queryParam.getParams().put("payType", new Parameter("in", Arrays.asList(1)));
        queryParam.getParams().put("withholdingType", new Parameter("in", Arrays.asList(1)));
        queryParam.getParams().put("performanceBondReturn", new Parameter("in", Arrays.asList(1)));
        List<PerformanceContractEntity> performanceContractEntities = contractService.queryList(queryParam);
        if (CollectionUtils.isNotEmpty(performanceContractEntities)) {
            // Only the first contract returned is updated. If none matches, the approval still
            // succeeds and nothing is written.
            PerformanceContractEntity performanceContractEntity = performanceContractEntities.get(0);
            performanceContractEntity.setAlreadyDeductedAmount(deductedMnySum);
            // The remaining amount is amountDue minus the project total, with no lower bound. For
            // example, an amountDue of 1000 and a deductedMnySum of 500 give 500. A total of 1200
            // would give -200.
            performanceContractEntity.setRemainAmount(performanceContractEntity.getAmountDue().subtract(deductedMnySum));
            contractService.saveOrUpdate(performanceContractEntity, false);
        }

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer businessState, String typeCode) {
        // Withdrawal is refused whatever the bill's state, with a message saying the payment has
        // already been pushed to finance and cannot be withdrawn.
        return CommonResponse.error("已推送财务付款，无法撤回！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer businessState, String typeCode) {
        return CommonResponse.success();
    }
}
