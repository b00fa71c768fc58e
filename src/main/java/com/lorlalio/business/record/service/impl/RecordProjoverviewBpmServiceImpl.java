package com.lorlalio.business.record.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * recordProjoverviewbpm实现类
 */
@Service("recordProjoverview")
public class RecordProjoverviewBpmServiceImpl implements ICommonBusinessService {

    /**
     * 提交前执行节点
     * @param billId 单据id
     * @param state 单据状态
     * @param billTypeCode 单据类型
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Neither billId, state nor billTypeCode is read, so submission passes even when they are
        // null.
        return CommonResponse.success();
    }

    /**
     * 提交后执行节点
     * @param billId 单据id
     * @param state 单据状态
     * @param billTypeCode 单据类型
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Nothing happens after submit; the same success is returned for every bill.
        return CommonResponse.success();
    }

    /**
     * 退回前执行节点
     * @param billId 单据id
     * @param state 单据状态
     * @param billTypeCode 单据类型
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // A return cannot be blocked here, since the hook never fails.
        return CommonResponse.success();
    }

    /**
     * 退回后执行节点
     * @param billId 单据id
     * @param state 单据状态
     * @param billTypeCode 单据类型
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批中退回前执行节点
     * @param billId 单据id
     * @param state 单据状态
     * @param billTypeCode 单据类型
     * @param sign 标识
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // The sign argument makes no difference; any value, null included, yields success.
        return CommonResponse.success();
    }

    /**
     * 审批结束前执行节点
     * @param billId 单据id
     * @param state 单据状态
     * @param billTypeCode 单据类型
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The end of approval is never stopped here, because success is returned unconditionally.
        return CommonResponse.success();
    }

    /**
     * 审批结束后执行节点
     * @param billId 单据id
     * @param state 单据状态
     * @param billTypeCode 单据类型
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 作废前执行节点
     * @param billId 单据id
     * @param state 单据状态
     * @param billTypeCode 单据类型
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Voiding is never refused at this step, as no bill data is checked.
        return CommonResponse.success();
    }

    /**
     * 作废后执行节点
     * @param billId 单据id
     * @param state 单据状态
     * @param billTypeCode 单据类型
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
