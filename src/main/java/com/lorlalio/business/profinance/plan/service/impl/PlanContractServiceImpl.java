/*
 * Handles plan-contract rows in two ways: a bulk bill-state update for all rows of one plan, and a
 * per-contract summary built from one remote call and four grouped SQL sums. fetchContractValue
 * fills a JSON object with five maps keyed by contract id string: the settled tax amount from the
 * settle pool, then cumulative advance payments, progress-payment deductions of advance, progress
 * payments and all payments, each summed over committed or passed rows only. Each grouped result
 * passes through converToMap and then initContractValue, so every requested contract id appears,
 * with zero when it has no rows. The remote call runs first, so if it fails the method throws
 * before any query runs.
 */
package com.lorlalio.business.profinance.plan.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.profinance.plan.bean.PlanContractEntity;
import com.lorlalio.business.profinance.plan.mapper.PlanContractMapper;
import com.lorlalio.business.profinance.plan.service.IPlanContractService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("planContractService")
public class PlanContractServiceImpl extends BaseServiceImpl<PlanContractMapper, PlanContractEntity> implements IPlanContractService {
    
    /**
     * Remote client for the settle pool, supplied through the constructor and used only for the
     * cumulative settled tax amount.
     */
    private final ISettlePoolApi settlePoolApi;

    /**
     * Column name used as the filter, the group key and the selected column in all four grouped
     * queries.
     */
    private static final String CONTRACT_ID = "contract_id";

    public PlanContractServiceImpl(ISettlePoolApi settlePoolApi) {
        this.settlePoolApi = settlePoolApi;
    }

    @Override
    public void updateBillState(Long id, Integer billStateCode) {
        // Updates every contract row whose plan id equals id, and sets both the state code and its
        // BillStateEnum description so the two columns stay in step.
        LambdaUpdateWrapper<PlanContractEntity> updateWrapper = Wrappers.lambdaUpdate();
        updateWrapper.eq(PlanContractEntity::getPlanId, id);
        updateWrapper.set(PlanContractEntity::getBillState, billStateCode);
        updateWrapper.set(PlanContractEntity::getBillStateName, BillStateEnum.getEnumByStateCode(billStateCode).getDescription());
        super.update(updateWrapper);
    }

    @Override
    public JSONObject fetchContractValue(Collection<Long> contractIds) {
        JSONObject jsonObject = new JSONObject();
        // 去结算池获取累计结算金额并初始化
        CommonResponse<Map<String, Object>> res = settlePoolApi.fetchTotalSettleTaxMny(contractIds);
        // A failed response aborts the whole method with a BusinessException that carries the
        // remote message, so no partial result is returned.
        if (res.isSuccess()) {
            jsonObject.put("totalSettleTaxMny", initContractValue(res.getData(), contractIds));
        } else {
            throw new BusinessException("调用结算池接口异常，失败原因：" + res.getMsg());
        }
        // 查询累计预付款并初始化
        QueryWrapper<PlanContractEntity> queryWrapper = Wrappers.query();
        // 已提交和审批通过的单据
        queryWrapper.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        // 合同Id
        queryWrapper.in(CONTRACT_ID, contractIds);
        // 付款类型=预付款
        queryWrapper.eq("contract_payment_type", "预付款");
        // 根据合同Id分组
        queryWrapper.groupBy(CONTRACT_ID);
        // Per contract, this is plan payments minus released amounts, with ifnull turning an
        // all-null sum into 0: plan payments 100 and 50 with releases 30 and null give 150 - 30 =
        // 120.
        queryWrapper.select(CONTRACT_ID + " as contractId,"
                + "(ifnull(sum(contract_plan_payment), 0) - ifnull(sum(release_apply_mny), 0)) as total");
        // listMaps returns one map per contract group, keyed by the aliases contractId and total.
        List<Map<String, Object>> resultMap = super.listMaps(queryWrapper);
        // A contract with no committed or passed advance rows has no group, so initContractValue
        // adds it with zero.
        jsonObject.put("lastTotalContractPlanPayment", initContractValue(converToMap(resultMap), contractIds));
        // 查询累计进度款抵扣预付款并初始化
        queryWrapper = Wrappers.query();
        // 已提交和审批通过的单据
        queryWrapper.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        // 合同Id
        queryWrapper.in(CONTRACT_ID, contractIds);
        // 付款类型=进度款
        queryWrapper.eq("contract_payment_type", "进度款");
        // 根据合同Id分组
        queryWrapper.groupBy(CONTRACT_ID);
        // Only the deduction column is summed here; released amounts are not subtracted.
        queryWrapper.select(CONTRACT_ID + " as contractId,"
                + "ifnull(sum(contract_deduction_advance_payment), 0) as total");
        resultMap = super.listMaps(queryWrapper);
        jsonObject.put("lastTotalDeductionAdvancePayment", initContractValue(converToMap(resultMap), contractIds));
        // 查询累计进度款并初始化
        queryWrapper = Wrappers.query();
        // 已提交和审批通过的单据
        queryWrapper.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        // 合同Id
        queryWrapper.in(CONTRACT_ID, contractIds);
        // 付款类型=进度款
        queryWrapper.eq("contract_payment_type", "进度款");
        // 根据合同Id分组
        queryWrapper.groupBy(CONTRACT_ID);
        // This uses the same formula as the advance query, but over the progress-payment rows that
        // the deduction sum above also reads.
        queryWrapper.select(CONTRACT_ID + " as contractId,"
                + "(ifnull(sum(contract_plan_payment), 0) - ifnull(sum(release_apply_mny), 0)) as total");
        resultMap = super.listMaps(queryWrapper);
        jsonObject.put("lastTotalApplySchedulePayment", initContractValue(converToMap(resultMap), contractIds));
        // 查询累计合同内付款并初始化
        queryWrapper = Wrappers.query();
        // 已提交和审批通过的单据
        queryWrapper.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        // 合同Id
        queryWrapper.in(CONTRACT_ID, contractIds);
        // 根据合同Id分组
        queryWrapper.groupBy(CONTRACT_ID);
        // There is no payment-type filter here, so this total covers committed or passed rows of
        // every payment type.
        queryWrapper.select(CONTRACT_ID + " as contractId,"
                + "(ifnull(sum(contract_plan_payment), 0) - ifnull(sum(release_apply_mny), 0)) as total");
        resultMap = super.listMaps(queryWrapper);
        jsonObject.put("lastTotalAppliedPayment", initContractValue(converToMap(resultMap), contractIds));
        return jsonObject;
    }

    /**
     * Turns grouped rows into a map from contract id string to total string; if an id repeats, the
     * first row wins, although grouping by contract id yields one row per id.
     */
    private Map<String, Object> converToMap(List<Map<String, Object>> listMap) {
        Map<String, Object> resultMap = new HashMap<>();
        for (Map<String, Object> map : listMap) {
            if (!resultMap.containsKey(map.get("contractId").toString())) {
                resultMap.put(map.get("contractId").toString(), map.get("total").toString());
            }
        }
        return resultMap;
    }

    /**
     * Builds a new map with every entry of existMap plus BigDecimal.ZERO for each requested id it
     * lacks, keyed by the id's decimal string. For existMap {"7": "120"} and ids [7, 9], the
     * result is {"7": "120", "9": 0}, so query totals arrive as strings while filled-in ones are
     * BigDecimal.
     */
    private Map<String, Object> initContractValue(Map<String, Object> existMap, Collection<Long> contractIds) {
        Map<String, Object> map = new HashMap<>();
        // Entries of existMap whose ids are outside contractIds are kept; with an empty existMap
        // the result holds exactly one zero per requested id.
        if (!existMap.isEmpty()) {
            map.putAll(existMap);
            for (Long contractId : contractIds) {
                if (!map.containsKey(contractId.toString())) {
                    map.put(contractId.toString(), BigDecimal.ZERO);
                }
            }
        } else {
            for (Long contractId : contractIds) {
                map.put(contractId.toString(), BigDecimal.ZERO);
            }
        }
        return map;
    }
}
