/*
 * Spring bean named scoreAnswer that implements every ICommonBusinessService workflow hook by
 * returning CommonResponse.success() at once. None of the hooks reads billId or touches any
 * entity, so answer bills get no extra checks or field changes on any of their submit, back,
 * approval or abstaining events.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

@Service("scoreAnswer")
public class ScoreAnswerBpmServiceImpl implements ICommonBusinessService {

    /**
     * The before-hooks here never return an error, so they put no condition on the step that
     * follows.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer variable, String tableCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer variable, String tableCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer variable, String tableCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer variable, String tableCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer variable, String tableCode, String taskDefinitionKey) {
        return CommonResponse.success();
    }

    /**
     * Even this hook, which receives hasEnd, the task name and the full variable map, returns
     * success without inspecting any of them.
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer variable, String tableCode, String taskDefinitionKey, Boolean hasEnd, String taskDefinitionName, Map<String, Object> allVariables) {
        return CommonResponse.success();
    }

    /**
     * Approval leaves the record untouched here, unlike ScoreBpmServiceImpl, which sets a status
     * and a time after approval.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer variable, String tableCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer variable, String tableCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer variable, String tableCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer variable, String tableCode) {
        return CommonResponse.success();
    }
}
