package com.lorlalio.business.record.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * recordPlanprojectdetailbpm实现类
 */
@Service("recordPlanprojectdetail")
public class RecordPlanprojectdetailBpmServiceImpl implements ICommonBusinessService {

    /**
     * 提交前执行节点
     * @param billId 单据id
     * @param state 单据状态
     * @param billTypeCode 单据类型
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Returns success without looking at billId, state or billTypeCode, so null inputs cannot
        // fail submission.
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
        // No follow-up work runs after submit; every call gives the same success.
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
        // This hook never stops a return, because it does not inspect the bill.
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
        // The sign argument is not read, so any value, including null, gives success.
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
        // Finishing approval is never blocked here, since the result is always success.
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
        // A void request always passes this check, as no condition is tested.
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
