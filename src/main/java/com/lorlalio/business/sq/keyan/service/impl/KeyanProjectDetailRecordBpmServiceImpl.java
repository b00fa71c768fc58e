/*
 * Attaches the project-detail work-record bill to the approval workflow through
 * ICommonBusinessService hooks around submit, recall, recall during approval, execution and
 * rejection. Each hook returns CommonResponse.success() without reading its arguments, so no hook
 * changes data, none keeps state, and the order the workflow calls them in has no effect.
 */
package com.lorlalio.business.sq.keyan.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

@Service("keyanProjectDetailRecord")
public class KeyanProjectDetailRecordBpmServiceImpl implements ICommonBusinessService {

    /**
     * 审批前逻辑处理器
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Gives success for any billId, state or billTypeCode, null included, so a submit is never
        // held back here.
        return CommonResponse.success();
    }
    /**
     * 审批后逻辑处理器
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
    /**
     * 撤回前逻辑处理器
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 撤回后逻辑处理器
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批中撤回前逻辑处理器
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * 审批中撤回后逻辑处理器
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        // taskId, isEnd, sign and other are ignored too, so the reply is the same whether or not
        // the approval has reached its end.
        return CommonResponse.success();
    }

    /**
     * 执行前逻辑处理器
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 执行后逻辑处理器
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 驳回前逻辑处理器
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 驳回后逻辑处理器
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // As with every hook in this class, a rejection passes through with a plain success and
        // nothing is written.
        return CommonResponse.success();
    }
}
