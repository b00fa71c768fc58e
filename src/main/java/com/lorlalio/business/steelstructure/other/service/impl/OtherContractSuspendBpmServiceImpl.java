/*
 * Handles approval events for other-contract suspension bills. When a bill is approved, it loads
 * the bill and writes the suspend flag and status onto the linked contract row. The bean name
 * otherContractSuspend ties the class to that bill type. Every other hook returns success without
 * doing any work, except the pre-abstain hook, which always refuses. As a result, the contract
 * write made on approval is never undone through this class.
 */
package com.lorlalio.business.steelstructure.other.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.other.bean.OtherContractEntity;
import com.lorlalio.business.steelstructure.other.bean.OtherContractSuspendEntity;
import com.lorlalio.business.steelstructure.other.service.IOtherContractService;
import com.lorlalio.business.steelstructure.other.service.IOtherContractSuspendService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName OtherContractSuspendBpmServiceImpl
 * @desc 钢构其他合同暂缓暂停service
 */
@Service("otherContractSuspend")
public class OtherContractSuspendBpmServiceImpl implements ICommonBusinessService {
    /**
     * Reads suspension bills by id.
     */
    @Autowired
    private IOtherContractSuspendService service;

    /**
     * Writes the contract rows that a suspension bill points at through its contractId.
     */
    @Autowired
    private IOtherContractService registerService;

    /**
     * 提交前
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Lets every submission pass without checks, and each hook up to and including
        // beforeApprovalProcessor behaves the same way.
        return CommonResponse.success();
    }

    /**
     * 提交后
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 回写前
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 回写后
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批回退前
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @param sign
     * @return
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * 前处理器
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 后处理器
     *
     * @param billId
     * @return
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill must exist for billId, because its fields are read without a null check.
        OtherContractSuspendEntity entity = service.selectById(billId);
        // Objects.equals is null-safe, so null or any value other than "0" takes the else branch;
        // for example, both "1" and null set status "2" and isSuspend 0.
        if (Objects.equals(entity.getSuspendType(), "0")){
            //暂停
            LambdaUpdateWrapper<OtherContractEntity> wrapper = new LambdaUpdateWrapper<>();
            // Only the two set columns are written, and the eq on the contract id limits the write
            // to the linked contract, so its other fields keep their stored values.
            wrapper.set(OtherContractEntity::getContractStatus, "4");
            wrapper.set(OtherContractEntity::getIsSuspend, 1);
            wrapper.eq(BaseEntity::getId, entity.getContractId());
            registerService.update(wrapper);

        } else {
            LambdaUpdateWrapper<OtherContractEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.set(OtherContractEntity::getContractStatus, "2");
            wrapper.set(OtherContractEntity::getIsSuspend, 0);
            wrapper.eq(BaseEntity::getId, entity.getContractId());
            registerService.update(wrapper);
        }
        return CommonResponse.success();
    }

    /**
     * 弃审前处理器
     *
     * @param billId
     * @return
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Refuses every withdrawal of an approved suspension, so the status and isSuspend values
        // set in afterApprovalProcessor stay in place.
        return CommonResponse.error("合同冻结不支持回退功能!");
    }

    /**
     * 弃审后处理器
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
