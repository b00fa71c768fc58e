/*
 * Workflow callbacks for a contract-relieve bill, registered as the "contractRelieve"
 * ICommonBusinessService bean. The submit, back and after-abstaining hooks only return success. On
 * approval, beforeApprovalProcessor marks the linked register row as relieved with status 已解除,
 * re-reads it, pushes it, and stores the push outcome. afterApprovalProcessor then sets the linked
 * review's cancelFlag to 2. beforeAbstainingProcessor reverses this: it sets isRelieve to 0 and
 * status to 履约中, pushes again, and sets cancelFlag back to 0.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.steelstructure.income.bean.ContractRegisterEntity;
import com.lorlalio.business.steelstructure.income.bean.ContractRelieveEntity;
import com.lorlalio.business.steelstructure.income.bean.ContractReviewEntity;
import com.lorlalio.business.steelstructure.income.enums.BillPushStatusEnum;
import com.lorlalio.business.steelstructure.income.enums.ContractStatusEnum;
import com.lorlalio.business.steelstructure.income.service.IContractRegisterService;
import com.lorlalio.business.steelstructure.income.service.IContractRelieveService;
import com.lorlalio.business.steelstructure.income.service.IContractReviewService;
import com.lorlalio.business.steelstructure.income.vo.ContractRegisterVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractRelieve")
public class ContractRelieveBpmServiceImpl implements ICommonBusinessService {

    /**
     * Source of the relieve bill, looked up by the workflow billId.
     */
    @Autowired
    private IContractRelieveService relieveService;

    /**
     * Owns the contract register row that is updated, re-read, pushed and saved.
     */
    @Autowired
    private IContractRegisterService registerService;

    /**
     * Updated only through the cancelFlag of the review linked to the bill.
     */
    @Autowired
    private IContractReviewService reviewService;

    /**
     * Each hook with no work returns a success response and leaves the data untouched.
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
        // The bill must exist here: entity is used without a null check to find the register id.
        ContractRelieveEntity entity =  relieveService.selectById(billId);
        LambdaUpdateWrapper<ContractRegisterEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.set(ContractRegisterEntity::getIsRelieve, 1);
        wrapper.set(ContractRegisterEntity::getContractStatus, ContractStatusEnum.已解除.getCode());
        wrapper.eq(BaseEntity::getId,entity.getRegisterId());
        registerService.update(wrapper);

        // Re-reads the row after the update, so the pushed VO carries the new isRelieve and status
        // values rather than the ones before the update.
        ContractRegisterEntity contractRegisterEntity = registerService.selectById(entity.getRegisterId());
        boolean pushResult = registerService.pushContract(
                BeanMapper.map(contractRegisterEntity, ContractRegisterVO.class), true);
        // Either push result is recorded, so a failed push leaves 未成功推送 on the row instead of
        // ending the approval.
        if(pushResult){
            contractRegisterEntity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
        }else {
            contractRegisterEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        // Writes the whole re-read entity back, carrying the new push flag.
        registerService.saveOrUpdate(contractRegisterEntity, false);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Unlike the other hooks, this one checks for null. A missing bill or a missing review id
        // changes nothing and still returns success.
        ContractRelieveEntity relieveEntity = relieveService.getById(billId);
        if(relieveEntity != null){
            Long reviewId = relieveEntity.getReviewId();
            if(reviewId != null){
                LambdaUpdateWrapper<ContractReviewEntity> wrapper = new LambdaUpdateWrapper<>();
                wrapper.set(ContractReviewEntity::getCancelFlag, 2);
                wrapper.eq(BaseEntity::getId, reviewId);
                reviewService.update(wrapper);
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Mirrors beforeApprovalProcessor with the opposite values. It also assumes the bill
        // exists.
        ContractRelieveEntity entity =  relieveService.selectById(billId);
        LambdaUpdateWrapper<ContractRegisterEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.set(ContractRegisterEntity::getIsRelieve, 0);
        wrapper.set(ContractRegisterEntity::getContractStatus, ContractStatusEnum.履约中.getCode());
        wrapper.eq(BaseEntity::getId,entity.getRegisterId());
        registerService.update(wrapper);
        ContractRegisterEntity contractRegisterEntity = registerService.selectById(entity.getRegisterId());
        boolean pushResult = registerService.pushContract(
                BeanMapper.map(contractRegisterEntity, ContractRegisterVO.class), true);
        if(pushResult){
            contractRegisterEntity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
        }else {
            contractRegisterEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        registerService.saveOrUpdate(contractRegisterEntity, false);

        // The review's cancelFlag is reset to 0 only when the bill carries a review id. The
        // register row has already been updated and pushed by this point.
        Long reviewId = entity.getReviewId();
        if(reviewId != null){
            LambdaUpdateWrapper<ContractReviewEntity> wrapperR = new LambdaUpdateWrapper<>();
            wrapperR.set(ContractReviewEntity::getCancelFlag, 0);
            wrapperR.eq(BaseEntity::getId, reviewId);
            reviewService.update(wrapperR);
        }

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
