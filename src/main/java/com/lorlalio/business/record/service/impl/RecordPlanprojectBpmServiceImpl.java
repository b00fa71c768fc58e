package com.lorlalio.business.record.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * recordPlanprojectbpm实现类
 */
@Service("recordPlanproject")
public class RecordPlanprojectBpmServiceImpl implements ICommonBusinessService {

    /**
     * 提交前执行节点
     * @param billId 单据id
     * @param state 单据状态
     * @param billTypeCode 单据类型
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Succeeds without reading billId, state or billTypeCode, so submission is never blocked
        // here, even with null arguments.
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
        // Nothing is changed after submit; the response is the same for every bill.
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
        // A return is never refused at this step, whatever state is passed.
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
        // The sign value is ignored too; any value, null included, gives the same success.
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
        // Approval can always finish, since this check never reports failure.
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
        // Voiding is never refused here, because this hook always returns success.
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
