/*
 * Handles approval-workflow stages for the work-confirmation bill as an ICommonBusinessService
 * bean. Each of its hooks, for submit, recall, recall during approval, execution and rejection,
 * returns CommonResponse.success() and reads none of its parameters. It keeps no fields, so
 * concurrent calls for different bills share nothing.
 */
package com.lorlalio.business.sq.keyan.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * keyanWorkSure is the bean's name in the Spring context and must stay unique among the workflow
 * handlers.
 */
@Service("keyanWorkSure")
public class KeyanWorkSureBpmServiceImpl implements ICommonBusinessService {

    /**
     * 审批前逻辑处理器
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // No check of billId, state or billTypeCode is made, so every submit passes this hook.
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
        // taskId, isEnd, sign and the other map are all ignored, so the end of the approval needs
        // no special handling here.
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
        // A rejection gets a plain success, and no work-confirmation data changes.
        return CommonResponse.success();
    }
}
