/*
 * Handles workflow hooks for a contract relieve bill by changing the contract register row it
 * points to through registerId, not the relieve row itself. Before approval, the register row is
 * marked relieved with isRelieve 1 and status 已解除. Before abstaining, it is restored to isRelieve
 * 0 and status 履约中. Both paths then reload the register row, push it through pushContract with
 * true, and save the push outcome in its bill push flag. The remaining hooks return success
 * without doing any work.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.pro.income.bean.ContractRegisterEntity;
import com.lorlalio.business.pro.income.bean.ContractRelieveEntity;
import com.lorlalio.business.pro.income.enums.BillPushStatusEnum;
import com.lorlalio.business.pro.income.enums.ContractStatusEnum;
import com.lorlalio.business.pro.income.service.IContractRegisterService;
import com.lorlalio.business.pro.income.service.IContractRelieveService;
import com.lorlalio.business.pro.income.vo.ContractRegisterVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractRelieve")
public class ContractRelieveBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IContractRelieveService relieveService;
    @Autowired
    private IContractRegisterService registerService;

    /**
     * These submit and back hooks perform no checks for a relieve bill and always return success.
     */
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
        // The relieve bill is read only for its registerId, which selects the register row that
        // every later step in this method updates.
        ContractRelieveEntity entity = this.relieveService.selectById(billId);
        //回写合同登记合同状态为解除
        LambdaUpdateWrapper<ContractRegisterEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.set(ContractRegisterEntity::getIsRelieve, 1);
        wrapper.set(ContractRegisterEntity::getContractStatus, ContractStatusEnum.已解除.getCode());
        wrapper.eq(ContractRegisterEntity::getId, entity.getRegisterId());
        // The update runs before the reload, so the entity read next already carries isRelieve 1
        // and 已解除, and the pushed data reflects the relief.
        this.registerService.update(wrapper);
        //提交签批成功后推送数据
        ContractRegisterEntity contractRegisterEntity = this.registerService.selectById(entity.getRegisterId());
        //推送接口数据
        boolean pushResult = this.registerService.pushContract(BeanMapper.map(contractRegisterEntity, ContractRegisterVO.class), true);
        // A true result stores 推送成功 and a false one stores 未成功推送; either way the hook returns
        // success, so a failed push does not stop approval.
        if(pushResult){
            contractRegisterEntity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
        }else {
            contractRegisterEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        // The two-argument saveOrUpdate is used here, unlike the one-argument call in the register
        // hooks; it writes the reloaded row with the new push flag.
        this.registerService.saveOrUpdate(contractRegisterEntity, false);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // This repeats the approval hook's steps in reverse: the relieve bill supplies registerId,
        // and the register row is reset, reloaded and pushed again.
        ContractRelieveEntity entity = this.relieveService.selectById(billId);
        //更新合同登记状态为未解除以及状态恢复为履约中
        LambdaUpdateWrapper<ContractRegisterEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.set(ContractRegisterEntity::getIsRelieve, 0);
        wrapper.set(ContractRegisterEntity::getContractStatus, ContractStatusEnum.履约中.getCode());
        wrapper.eq(ContractRegisterEntity::getId, entity.getRegisterId());
        // Writing before the reload means the pushed data shows isRelieve 0 and 履约中; reversing the
        // two calls would push the relieved values instead.
        this.registerService.update(wrapper);
        ContractRegisterEntity contractRegisterEntity = this.registerService.selectById(entity.getRegisterId());
        //推送接口数据
        boolean pushResult = this.registerService.pushContract(BeanMapper.map(contractRegisterEntity, ContractRegisterVO.class), true);
        if(pushResult){
            contractRegisterEntity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
        }else {
            contractRegisterEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        this.registerService.saveOrUpdate(contractRegisterEntity, false);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
