package com.lorlalio.business.record.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * recordcompanyreviewbpm实现类
 */
@Service("recordcompanyreview")
public class RecordcompanyreviewBpmServiceImpl implements ICommonBusinessService {

    /**
     * 提交前执行节点
     * @param billId 单据id
     * @param state 单据状态
     * @param billTypeCode 单据类型
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Succeeds whatever billId, state or billTypeCode hold, including null, so submission
        // never fails here.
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
        // No follow-up runs after submit; the result does not depend on the bill.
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
        // Returning a bill is never blocked at this point, as nothing is checked.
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
        // The sign value has no effect, so any value, null included, yields success.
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
        // Approval can always finish, because this hook never reports failure.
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
        // Voiding always passes this step, since no condition is tested.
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
