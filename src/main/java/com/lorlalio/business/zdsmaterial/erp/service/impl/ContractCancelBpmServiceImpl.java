/*
 * Handles workflow callbacks for contract cancellation bills. Before submit it re-runs the
 * cancellation checks, so a BusinessException stops the submit. After final approval it marks the
 * referenced contract as cancelled. Every other hook returns success without doing anything.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractCancelEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IContractCancelService;
import com.lorlalio.business.zdsmaterial.erp.service.IContractService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name "contractCancel".
 */
@Service("contractCancel")
public class ContractCancelBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IContractCancelService service;

    @Autowired
    private IContractService contractService;


    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        ContractCancelEntity contractCancelEntity = service.selectById(billId);
        // Validates again at submit time because the contract's seal or sign status may have
        // changed since the bill was saved.
        service.checkCancel(contractCancelEntity);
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
        ContractCancelEntity contractCancelEntity = service.selectById(billId);
        // Changes only cancel_status, setting it to 1 on the contract that the cancellation bill
        // points to; the cancellation bill itself is not modified.
        contractService.update(new UpdateWrapper<ContractEntity>().eq("id", contractCancelEntity.getContractBillId()).set("cancel_status",1));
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
