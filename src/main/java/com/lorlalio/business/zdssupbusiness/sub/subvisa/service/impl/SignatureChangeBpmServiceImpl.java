/*
 * Hooks into a bill approval flow for signatureChange bills, guarding and updating the instruction
 * set a bill links to through setId. Before submit, and again after approval, the hook throws if
 * the linked set's status is InstructionStatusEnum.作废 or 已引用. After approval it sets the bill's
 * receiveStatus to 待审核, saves the bill and pushes it. A successful push marks the linked set 已引用,
 * which then stops other bills linked to that set at these same checks. The remaining hooks do
 * nothing and return success.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.service.impl;

import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.SignatureChangeEntity;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.enums.InstructionStatusEnum;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.service.IInstructionSetService;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.service.ISignatureChangeService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("signatureChange")
public class SignatureChangeBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ISignatureChangeService service;

    @Autowired
    private IInstructionSetService instructionSetService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        SignatureChangeEntity entity = service.selectById(billId);
        // A bill with no setId skips the status check entirely.
        if (entity.getSetId() != null) {
            Integer instructionSetStatus = instructionSetService.queryInstructionSetStatus(entity.getSetId());
            logger.info("比对对应的指令单状态---作废: {}, 已引用: {}", InstructionStatusEnum.作废.getStatus().equals(instructionSetStatus), instructionSetStatus.equals(InstructionStatusEnum.已引用.getStatus()));
            if (InstructionStatusEnum.作废.getStatus().equals(instructionSetStatus)) {
                throw new BusinessException("当前指令单已作废，不允许提交!");
            } else if (instructionSetStatus.equals(InstructionStatusEnum.已引用.getStatus())) {
                throw new BusinessException("当前指令单已被引用，不允许提交!");
            }
        }
        // Runs after the status check, so a blocked set throws even when the detail list is empty;
        // an empty list gives an error response rather than an exception.
        if (CollectionUtils.isEmpty(entity.getDetailList())) return CommonResponse.error("事项为空，不允许提交！");
        return CommonResponse.success();
    }

    /**
     * No work is done here or in the other empty hooks; returning success lets the flow continue.
     */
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
        SignatureChangeEntity entity = service.selectById(billId);
        // Repeats the submit-time check against the set's current status before anything is saved.
        if (entity.getSetId() != null) {
            Integer instructionSetStatus = instructionSetService.queryInstructionSetStatus(entity.getSetId());
            logger.info("比对对应的指令单状态---作废: {}, 已引用: {}", InstructionStatusEnum.作废.getStatus().equals(instructionSetStatus), instructionSetStatus.equals(InstructionStatusEnum.已引用.getStatus()));
            if (InstructionStatusEnum.作废.getStatus().equals(instructionSetStatus)) {
                throw new BusinessException("当前指令单已作废，不允许提交!");
            } else if (instructionSetStatus.equals(InstructionStatusEnum.已引用.getStatus())) {
                throw new BusinessException("当前指令单已被引用，不允许提交!");
            }
        }
        // The bill is saved with 待审核 before the push. A non-blank push result is thrown as the
        // exception message. The set is marked 已引用 only when the push result is blank and setId is
        // present.
        entity.setReceiveStatus(InstructionStatusEnum.待审核.getStatus());
        service.saveOrUpdate(entity, false);
        String pushResult = service.pushBill(entity);
        if (StringUtils.isNotBlank(pushResult)) {
            throw new BusinessException(pushResult);
        }else if (entity.getSetId() != null) {
            instructionSetService.changeInstructionSetStatus(entity.getSetId(), InstructionStatusEnum.已引用.getStatus());
        }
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
