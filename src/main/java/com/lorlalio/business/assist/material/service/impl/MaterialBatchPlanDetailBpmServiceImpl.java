package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * 用料批次计划子表审批规则实现
 */
@Service("materialBatchPlanDetail")
public class MaterialBatchPlanDetailBpmServiceImpl implements ICommonBusinessService {

    /**
     * 用料批次计划子表提交前操作
     * @param  billId 单据id
     * @param  state 单据状态
     * @param  billTypeCode 单据类型编码
     * @return CommonResponse
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Always succeeds, so submitting a batch plan detail is never blocked and billId and state
        // are not read.
        return CommonResponse.success();
    }

    /**
     * 用料批次计划子表提交后操作
     * @param  billId 单据id
     * @param  state 单据状态
     * @param  billTypeCode 单据类型编码
     * @return CommonResponse
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Nothing runs after submission, and the row keeps whatever state the framework wrote.
        return CommonResponse.success();
    }

    /**
     * 用料批次计划子表有审批流的撤回前操作
     * @param  billId 单据id
     * @param  state 单据状态
     * @param  billTypeCode 单据类型编码
     * @return CommonResponse
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Returns success, so withdrawing from a running approval flow is never refused here.
        return CommonResponse.success();
    }

    /**
     * 用料批次计划子表有审批流的撤回后操作
     * @param  billId 单据id
     * @param  state 单据状态
     * @param  billTypeCode 单据类型编码
     * @return CommonResponse
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // No follow-up work is done after that withdrawal.
        return CommonResponse.success();
    }

    /**
     * 用料批次计划子表审批中撤回前操作
     * @param  billId 单据id
     * @param  state 单据状态
     * @param  billTypeCode 单据类型编码
     * @param  sign 标识
     * @return CommonResponse
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // The sign argument is not read, and withdrawal during approval is always allowed.
        return CommonResponse.success();
    }

    /**
     * 审批通过前操作
     * @param  billId 单据id
     * @param  state 单据状态
     * @param  billTypeCode 单据类型编码
     * @return CommonResponse
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Never vetoes final approval of a batch plan detail.
        return CommonResponse.success();
    }

    /**
     * 审批通过后操作
     * @param  billId 单据id
     * @param  state 单据状态
     * @param  billTypeCode 单据类型编码
     * @return CommonResponse
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Approval triggers no side effects for batch plan details.
        return CommonResponse.success();
    }

    /**
     * 弃审之前
     * @param  billId 单据id
     * @param  state 单据状态
     * @param  billTypeCode 单据类型编码
     * @return CommonResponse
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Unapproving is never refused, whatever state the row is in.
        return CommonResponse.success();
    }

    /**
     * 弃审之后
     * @param  billId 单据id
     * @param  state 单据状态
     * @param  billTypeCode 单据类型编码
     * @return CommonResponse
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Nothing needs undoing after a batch plan detail is unapproved.
        return CommonResponse.success();
    }
}
