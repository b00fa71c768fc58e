/*
 * Workflow hooks for the bill that relieves an other contract, registered as the Spring bean
 * "otherContractRelieve". The two active hooks load the relieve row only to read its contractId,
 * then work on the linked contract through IOtherContractService. Approval sets isRelieve to 1 and
 * status to "5". Abstaining sets isRelieve to 0 and status to "2". Both then reload the contract,
 * push it with true as the second argument, and save the push outcome in billPushFlag. The
 * remaining hooks return success and do nothing else.
 */
package com.lorlalio.business.steelstructure.other.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.steelstructure.income.enums.BillPushStatusEnum;
import com.lorlalio.business.other.bean.OtherContractEntity;
import com.lorlalio.business.steelstructure.other.bean.OtherContractRelieveEntity;
import com.lorlalio.business.steelstructure.other.service.IOtherContractRelieveService;
import com.lorlalio.business.steelstructure.other.service.IOtherContractService;
import com.lorlalio.business.other.vo.OtherContractVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 其他合同解除
 */
@Service("otherContractRelieve")
public class OtherContractRelieveBpmServiceImpl implements ICommonBusinessService {

    /**
     * Used only to load the relieve bill so its contractId can be read; the relieve row itself is
     * never changed.
     */
    @Autowired
    private IOtherContractRelieveService relieveService;

    @Autowired
    private IOtherContractService contractService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer status, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer status, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer status, String formCode) {
        //审批回退前
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer status, String formCode) {
        //审批回退后
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer status, String formCode, String param) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer status, String formCode) {
        //审批通过前
        OtherContractRelieveEntity entity = relieveService.selectById(id);
        // The update runs before the select below so that the pushed VO carries isRelieve 1 and
        // status "5". If the two steps were swapped, the old state would be pushed.
        LambdaUpdateWrapper<OtherContractEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.set(OtherContractEntity::getIsRelieve, 1);
        wrapper.set(OtherContractEntity::getContractStatus, "5");//合同解除
        wrapper.eq(BaseEntity::getId, entity.getContractId());
        contractService.update(wrapper);

        OtherContractEntity contractRegisterEntity = contractService.selectById(entity.getContractId());

        // Passes true here, whereas the contract's own approval hook passes false.
        boolean pushResult = contractService.pushContract(BeanMapper.map(contractRegisterEntity,OtherContractVO.class),true);
        if(pushResult){
            contractRegisterEntity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());//已推送
        }else {
            contractRegisterEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());//未推送
        }
        // Saves the reloaded entity with its new billPushFlag. A failed push is recorded as not
        // pushed, yet the hook still returns success, so approval is not blocked.
        contractService.saveOrUpdate(contractRegisterEntity,false);

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer status, String formCode) {
        //审批通过后
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer status, String formCode) {
        //审批弃权
        OtherContractRelieveEntity entity = relieveService.selectById(id);
        // Undoes the approval write: isRelieve goes back to 0 and status back to "2", the same
        // value the contract approval hook writes.
        LambdaUpdateWrapper<OtherContractEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.set(OtherContractEntity::getIsRelieve, 0);
        wrapper.set(OtherContractEntity::getContractStatus, "2");
        wrapper.eq(BaseEntity::getId, entity.getContractId());
        contractService.update(wrapper);

        // The contract is reloaded after the update so that the push sends the restored status.
        // The push outcome is then saved the same way as in beforeApprovalProcessor.
        OtherContractEntity contractRegisterEntity = contractService.selectById(entity.getContractId());

        boolean pushResult = contractService.pushContract(BeanMapper.map(contractRegisterEntity,OtherContractVO.class),true);
        if(pushResult){
            contractRegisterEntity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());//已推送
        }else {
            contractRegisterEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());//未推送
        }
        contractService.saveOrUpdate(contractRegisterEntity,false);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer status, String formCode) {
        //审批弃权后
        return CommonResponse.success();
    }
}
