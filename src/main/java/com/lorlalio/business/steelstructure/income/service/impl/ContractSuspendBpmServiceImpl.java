/*
 * Workflow hooks for contract suspension bills, exposed as the "contractSuspend" bean through
 * ICommonBusinessService. A suspension bill either suspends a contract (suspendType "0") or lifts
 * a suspension (any other value). On approval it writes the matching contractStatus and isSuspend
 * flag onto the ContractRegisterEntity row named by the bill's contractId. Before a withdrawal, it
 * allows the step only for the newest suspension bill of that contract, and only when all of that
 * contract's suspension bills are in state 1 or 3. After a withdrawal, it writes the opposite
 * status, undoing the approval's effect.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.steelstructure.income.bean.ContractRegisterEntity;
import com.lorlalio.business.steelstructure.income.bean.ContractSuspendEntity;
import com.lorlalio.business.steelstructure.income.enums.ContractStatusEnum;
import com.lorlalio.business.steelstructure.income.service.IContractRegisterService;
import com.lorlalio.business.steelstructure.income.service.IContractSuspendService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractSuspend")
public class ContractSuspendBpmServiceImpl implements ICommonBusinessService {

    /**
     * Reads and lists the suspension bills themselves, while registerService updates the contract
     * rows they point to.
     */
    @Autowired
    private IContractSuspendService service;
    @Autowired
    private IContractRegisterService registerService;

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

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        ContractSuspendEntity contractSuspendEntity = service.selectById(billId);
        // Objects.equals compares suspendType to the string "0", so a null type goes to the else
        // branch and is treated as a lifted suspension.
        if (Objects.equals(contractSuspendEntity.getSuspendType(),"0")) {
            LambdaUpdateWrapper<ContractRegisterEntity> wrapper = new LambdaUpdateWrapper<>();
            // For example, approving a type "0" bill for contract 42 runs one update on row id 42
            // that sets the 已冻结 status code and isSuspend 1. Any other type sets the 履约中 code and
            // isSuspend 0 instead.
            wrapper.set(ContractRegisterEntity::getContractStatus, ContractStatusEnum.已冻结.getCode());
            wrapper.set(ContractRegisterEntity::getIsSuspend, 1);
            wrapper.eq(ContractRegisterEntity::getId, contractSuspendEntity.getContractId());
            registerService.update(wrapper);
        } else {
            LambdaUpdateWrapper<ContractRegisterEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.set(ContractRegisterEntity::getContractStatus, ContractStatusEnum.履约中.getCode());
            wrapper.set(ContractRegisterEntity::getIsSuspend, 0);
            wrapper.eq(ContractRegisterEntity::getId, contractSuspendEntity.getContractId());
            registerService.update(wrapper);
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        ContractSuspendEntity contractSuspendEntity = service.selectById(billId);
        // Lists every suspension bill for the same contract, newest createTime first, so index 0
        // is the latest one. The current bill always appears in the list because its own
        // contractId is the filter.
        LambdaQueryWrapper<ContractSuspendEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(ContractSuspendEntity::getContractId, contractSuspendEntity.getContractId());
        queryWrapper.orderByDesc(ContractSuspendEntity::getCreateTime);
        List<ContractSuspendEntity> contractSuspendEntityList = service.list(queryWrapper);
        if (ListUtil.isNotEmpty(contractSuspendEntityList)) {
            // Counts bills whose billState is neither 1 nor 3. Any such bill blocks the
            // withdrawal, and this check runs before the newest-bill check.
            long count = contractSuspendEntityList.stream().filter(e -> e.getBillState() != 1 && e.getBillState() != 3).count();
            if (count > 0) {
                throw new BusinessException("当前合同存在非审批通过态的合同中止/中止解除，无法撤回！");
            } else if (!Objects.equals(contractSuspendEntity.getId(), contractSuspendEntityList.get(0).getId())) {
                throw new BusinessException("存在比当前创建时间更晚的工程造价调整申请，无法撤回!");
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Undoes afterApprovalProcessor: a type "0" bill sets the contract back to 履约中 with
        // isSuspend 0, and any other type sets it back to 已冻结 with isSuspend 1. The contract id
        // filter is added after the branch, so both cases update the same single row.
        ContractSuspendEntity contractSuspendEntity = service.selectById(billId);
        LambdaUpdateWrapper<ContractRegisterEntity> wrapper = new LambdaUpdateWrapper<>();
        if (Objects.equals(contractSuspendEntity.getSuspendType(), "0")) {
            wrapper.set(ContractRegisterEntity::getContractStatus, ContractStatusEnum.履约中.getCode());
            wrapper.set(ContractRegisterEntity::getIsSuspend, 0);
        } else {
            wrapper.set(ContractRegisterEntity::getContractStatus, ContractStatusEnum.已冻结.getCode());
            wrapper.set(ContractRegisterEntity::getIsSuspend, 1);
        }
        wrapper.eq(ContractRegisterEntity::getId, contractSuspendEntity.getContractId());
        registerService.update(wrapper);
        return CommonResponse.success();
    }
}
