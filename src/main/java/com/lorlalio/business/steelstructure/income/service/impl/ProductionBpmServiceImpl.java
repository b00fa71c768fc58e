/*
 * Workflow hooks for the production-value report, registered as "production". Only
 * beforeAbstainingProcessor has logic. It loads the bill and runs two queries on its contract. The
 * first throws if any report of that contract has a bill_state outside 1 and 3, which the message
 * calls not approved. The second sorts the contract's reports by create_time, newest first, and
 * returns an error unless the newest one is this bill. So approval can be abandoned only on the
 * contract's latest report, and only when all its reports are in those states. Every other hook
 * returns success.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.ProductionEntity;
import com.lorlalio.business.steelstructure.income.service.IProductionService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 产值报量报表—— 接口实现类
 */
@Service("production")
public class ProductionBpmServiceImpl implements ICommonBusinessService {

    /**
     * Provides selectById and the filtered queryList calls used by the abandon check.
     */
    @Autowired
    private IProductionService service;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer businessState, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer businessState, String billTypeCode) {
        // 根据单据id查询信息
        ProductionEntity entity = service.selectById(billId);
        // 基础查询条件
        QueryParam queryParam = new QueryParam();
        // Each Parameter pairs an operator with a value; eq on contractId limits the query to the
        // bill's own contract.
        queryParam.getParams().put("contractId", new Parameter("eq", entity.getContractId()));
        // not_in takes both states as one comma-separated string. The bill itself is in this
        // query, so it also blocks if its own state is outside 1 and 3.
        queryParam.getParams().put("bill_state", new Parameter("not_in", "1,3"));
        List<ProductionEntity> list = service.queryList(queryParam, false);
        if(CollectionUtils.isNotEmpty(list)) {
            // This check throws, while the newest-report check below returns an error response.
            throw new BusinessException("当前合同存在非审批通过态的产值报量，不允许弃审!");
        }
        // A fresh QueryParam drops the state filter, so the newest report is chosen among all of
        // the contract's reports.
        QueryParam param = new QueryParam();
        param.getParams().put("contractId", new Parameter("eq", entity.getContractId()));
        // Sorting by create_time descending puts the most recently entered report at index zero.
        param.getOrderMap().put("create_time", "desc");// 录入日期
        List<ProductionEntity> settleList = service.queryList(param);
        if (CollectionUtils.isNotEmpty(settleList)) {
            if (null != settleList.get(0)) {
                ProductionEntity data = settleList.get(0);
                // Example: a contract has report A, then the newer report B. Abandoning A returns
                // this error, while abandoning B passes. The Long ids are compared with equals,
                // not by reference.
                if (!data.getId().equals(billId)) {
                    return CommonResponse.error("非最新产值报量单，不允许弃审！");
                }
            }
        }
        // Also reached when the contract has no reports.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer businessState, String billTypeCode) {
        return CommonResponse.success();
    }
}
