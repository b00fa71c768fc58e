/*
 * Bill-state hooks for return bills, registered as bean "performanceReturn". On approval it loads
 * the return bill, pushes it to finance and, if the push succeeds, sets performanceBondReturn to 0
 * on the contract named by the bill's contractId. beforeAbstainingProcessor always returns an
 * error, so withdrawal is refused. Every other hook succeeds without side effects. Because the
 * deducted approval hook only updates contracts whose performanceBondReturn is 1, a contract
 * handled here is then left out of those updates.
 */
package com.lorlalio.business.performance.service.impl;

import com.lorlalio.business.performance.bean.PerformanceContractEntity;
import com.lorlalio.business.performance.bean.PerformanceReturnEntity;
import com.lorlalio.business.performance.service.IPerformanceContractService;
import com.lorlalio.business.performance.service.IPerformanceReturnService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("performanceReturn")
public class PerformanceReturnBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IPerformanceContractService contractService;

    @Autowired
    private IPerformanceReturnService service;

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
        // The bill is read before the push, so its contractId is already loaded when the contract
        // is updated afterwards.
        PerformanceReturnEntity performanceReturnEntity = service.selectById(billId);
        CommonResponse<String> stringCommonResponse = service.pushDataToFinance(billId);
        // A failed push is returned unchanged and the contract keeps its current
        // performanceBondReturn.
        if (!stringCommonResponse.isSuccess()) {
            return stringCommonResponse;
        }
        PerformanceContractEntity performanceContractEntity = contractService.selectById(performanceReturnEntity.getContractId());
        // Setting the flag to 0 removes this contract from the performanceBondReturn = 1 filter
        // used by PerformanceDeductedBpmServiceImpl.
        performanceContractEntity.setPerformanceBondReturn(0);
        contractService.saveOrUpdate(performanceContractEntity, false);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer businessState, String typeCode) {
        // This always returns an error, so an approved return bill cannot be withdrawn through
        // this hook.
        return CommonResponse.error("已推送财务系统，禁止撤回！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer businessState, String typeCode) {
        return CommonResponse.success();
    }
}
