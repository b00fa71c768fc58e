/*
 * Workflow hooks for the production plan bill, where only withdrawal of approval has a rule: a
 * plan may be withdrawn only when no plan for the same contract has a later month.
 * beforeAbstainingProcessor loads the bill and lists every plan of its contract, newest month
 * first. It throws BusinessException when this plan's month is earlier than the newest one. Every
 * other hook returns success at once.
 */
package com.lorlalio.business.income.service.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.lorlalio.business.income.bean.ProductionPlanEntity;
import com.lorlalio.business.income.service.IProductionPlanService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("productionPlan")
public class ProductionPlanBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IProductionPlanService service;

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

    /**
     * Of the hooks in these files, only this class overrides afterInApprovalBack; it returns
     * success without using taskId, isEnd or other.
     */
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

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        ProductionPlanEntity entity = service.getById(billId);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", entity.getContractId()));
        // 计划月份降序
        queryParam.getOrderMap().put("planMonth", "desc");
        // The bill itself matches the contract filter, so when it is the newest plan the two
        // months are equal and the check passes.
        List<ProductionPlanEntity> entities = service.queryList(queryParam, false);
        if(ListUtil.isNotEmpty(entities)){
            DateTime planMonth = DateUtil.parse(entity.getPlanMonth(), "yyy-MM");
            DateTime maxDate = DateUtil.parse(entities.get(0).getPlanMonth(), "yyyy-MM");
            // Example: plans exist for January, February and March; withdrawing February compares
            // it with March, finds it earlier and throws, while withdrawing March compares equal
            // and passes.
            if(planMonth.compareTo(maxDate) < 0){
                // The refusal is thrown rather than returned as an error response, so this hook
                // never returns a failure response.
                throw new BusinessException("存在比当前产值计划月份更晚的计划，不可跨期弃审！");
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
