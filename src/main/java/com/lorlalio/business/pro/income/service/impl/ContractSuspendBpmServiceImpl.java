/*
 * Keeps a contract register's status in step with contract suspend bills. Approving a bill with
 * suspendType "0" sets the linked contract to ContractStatusEnum.已冻结 with isSuspend 1, any other
 * type sets 履约中 with isSuspend 0, and abstaining applies the opposite update. Before abstaining,
 * the bill must be the newest suspend record for its contract, and every record for that contract
 * must be in bill state 1 or 3. Each hook reloads the ContractSuspendEntity by bill id and writes
 * ContractRegisterEntity through IContractRegisterService, matching on the entity's contractId.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.pro.income.bean.ContractRegisterEntity;
import com.lorlalio.business.pro.income.bean.ContractSuspendEntity;
import com.lorlalio.business.pro.income.enums.ContractStatusEnum;
import com.lorlalio.business.pro.income.service.IContractRegisterService;
import com.lorlalio.business.pro.income.service.IContractSuspendService;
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
        ContractSuspendEntity entity = service.selectById(billId);
        if(Objects.equals(entity.getSuspendType(),"0")){
            LambdaUpdateWrapper<ContractRegisterEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.set(ContractRegisterEntity::getContractStatus, ContractStatusEnum.已冻结.getCode());
            wrapper.set(ContractRegisterEntity::getIsSuspend,1);
            wrapper.eq(ContractRegisterEntity::getId,entity.getContractId());
            registerService.update(wrapper);
        }else{
            LambdaUpdateWrapper<ContractRegisterEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.set(ContractRegisterEntity::getContractStatus, ContractStatusEnum.履约中.getCode());
            wrapper.set(ContractRegisterEntity::getIsSuspend,0);
            wrapper.eq(ContractRegisterEntity::getId,entity.getContractId());
            registerService.update(wrapper);
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        ContractSuspendEntity entity = service.selectById(billId);
        LambdaQueryWrapper<ContractSuspendEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(ContractSuspendEntity::getContractId,entity.getContractId());
        // Sorting newest first makes list.get(0) below the latest suspend record for the contract,
        // and the list includes the current bill itself.
        wrapper.orderByDesc(ContractSuspendEntity::getCreateTime);
        List<ContractSuspendEntity> list = service.list(wrapper);
        if(ListUtil.isNotEmpty(list)){
            // Counts records whose billState is neither 1 nor 3. A single such record, including
            // the current bill, is enough to refuse the rollback.
            long count = list.stream().filter(e -> e.getBillState() != 1 && e.getBillState() != 3).count();
            if(count > 0L){
                throw new BusinessException("当前合同存在非审批通过态的合同中止/中止解除，无法撤回！");
            }
            // Example: records C (newest), B and A exist for one contract. Abstaining B fails
            // because get(0) is C, while abstaining C passes this check.
            ContractSuspendEntity suspendEntity = list.get(0);
            if(!Objects.equals(entity.getId(),suspendEntity.getId())){
                throw new BusinessException("存在比当前创建时间更晚的工程造价调整申请，无法撤回!");
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        ContractSuspendEntity entity = service.selectById(billId);
        LambdaUpdateWrapper<ContractRegisterEntity> wrapper = new LambdaUpdateWrapper<>();
        if(Objects.equals(entity.getSuspendType(),"0")){
            wrapper.set(ContractRegisterEntity::getContractStatus, ContractStatusEnum.履约中.getCode());
            wrapper.set(ContractRegisterEntity::getIsSuspend,0);
        }else{

            wrapper.set(ContractRegisterEntity::getContractStatus, ContractStatusEnum.已冻结.getCode());
            wrapper.set(ContractRegisterEntity::getIsSuspend,1);
        }
        wrapper.eq(ContractRegisterEntity::getId,entity.getContractId());
        registerService.update(wrapper);

        return CommonResponse.success();
    }

}
