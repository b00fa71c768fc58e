package com.lorlalio.business.record.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * recordProjectworkplanbpm实现类
 */
@Service("recordProjectworkplan")
public class RecordProjectworkplanBpmServiceImpl implements ICommonBusinessService {

    /**
     * 提交前执行节点
     * @param billId 单据id
     * @param state 单据状态
     * @param billTypeCode 单据类型
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Submission always passes, since billId, state and billTypeCode are never read and null
        // values are accepted.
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
        // The bill is left untouched after submit; the response never depends on input.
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
        // A return is never refused at this step, because the hook tests no condition.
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
        // The sign value has no effect; every value, null included, yields success.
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
        // This check always reports success, so approval can always finish.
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
        // Voiding is never blocked here, since no bill data is examined.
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
