/*
 * Supplies the ICommonBusinessService bill-workflow hooks for the agent log bill. Every hook here
 * returns CommonResponse.success() without reading its arguments or touching any data. Each before
 * and after pair of the submit, back, approval and abstaining hooks therefore passes with no side
 * effect and places no condition on the step.
 */
package com.lorlalio.business.prosub.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * The bean name "agentLog" is what sets this hook set apart from other ICommonBusinessService
 * beans, such as the one named "applyFilingRegister".
 */
@Service("agentLog")
public class AgentLogBpmServiceImpl  implements ICommonBusinessService {

    /**
     * Returns success with no check, so this hook places no condition on submitting an agent log
     * bill.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer billState, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer billState, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer billState, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer billState, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer billState, String billType, String sign) {
        return CommonResponse.success();
    }

    /**
     * Unlike the other hooks, this one also receives a task id, an end flag, a sign and an extra
     * map, and it ignores all of them.
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long id, Integer billState, String billType, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer billState, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer billState, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer billState, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer billState, String billType) {
        return CommonResponse.success();
    }
}
