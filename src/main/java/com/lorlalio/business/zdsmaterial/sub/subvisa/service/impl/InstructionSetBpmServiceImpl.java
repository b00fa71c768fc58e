/*
 * Hooks the instruction-set bill into the bill-state workflow as the Spring bean named
 * instructionSet, implementing ICommonBusinessService. Before submission it loads the bill and
 * refuses it when the detail list is empty. After approval it sets the 未引用 status, pushes the bill
 * through IInstructionSetService, and saves only if the push returns no message. Withdrawing an
 * approval is always refused, and the other hooks return success without acting.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.service.impl;

import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.InstructionSetEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.service.IInstructionSetService;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.enums.InstructionStatusEnum;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("instructionSet")
public class InstructionSetBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IInstructionSetService service;

    /**
     * 单据提交之前方法
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill is reloaded by id, so the check runs against the details returned from storage
        // for that id.
        InstructionSetEntity entity = service.selectById(billId);
        if (CollectionUtils.isNotEmpty(entity.getDetailList())) {
            return CommonResponse.success();
        } else {
            // A detail list that is null or empty blocks submission, with a message saying the
            // items are empty.
            return CommonResponse.error("事项为空，不允许提交！");
        }
    }

    /**
     * 单据提交之后方法
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 单据在审批中打回之前方法
     */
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

    /**
     * 审批通过之后设置指令单状态并推送单据
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        InstructionSetEntity instructionSetEntity = service.selectById(billId);
        // The status is set on the in-memory entity before pushing, so the pushed bill already
        // carries 未引用.
        instructionSetEntity.setInstructionSetStatus(InstructionStatusEnum.未引用.getStatus());
        String msg = service.pushBill(instructionSetEntity);
        if (StringUtils.isNotBlank(msg)) {
            // Throwing here skips the save below, so this method does not persist the status set
            // above when the push fails.
            throw new BusinessException(msg);
        }
        service.saveOrUpdate(instructionSetEntity, false);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // This error is returned for every bill, so an approved instruction set cannot be
        // un-approved through this hook.
        return CommonResponse.error("当前单据无法弃审！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
