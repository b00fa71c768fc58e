package com.lorlalio.business.steelstructure.other.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * @ClassName OtherDetailBpmServiceImpl
 * @desc 钢构其他费用明细service
 */
@Service("otherDetail")
public class OtherDetailBpmServiceImpl implements ICommonBusinessService {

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
        // Every hook for this bill type only returns success. No bill or contract data is read or
        // written at any workflow stage.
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
        // sign is not examined, so rollback during approval is never blocked here.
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
        // Approval writes nothing back to the contract or any other record.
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
        // Un-approval is always allowed, unlike the suspend bill, and there is nothing to undo
        // because approval changed nothing.
        return CommonResponse.success();
    }

    /**
     * 弃审后处理器
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
