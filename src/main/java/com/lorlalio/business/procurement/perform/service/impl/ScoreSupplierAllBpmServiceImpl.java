/*
 * Spring bean named scoreSupplierAll that implements every ICommonBusinessService workflow hook as
 * an immediate CommonResponse.success(). No hook loads the bill, changes a field or can refuse a
 * step, so these bills pass through their submit, back, approval and abstaining events with no
 * side effects.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

@Service("scoreSupplierAll")
public class ScoreSupplierAllBpmServiceImpl implements ICommonBusinessService {

    /**
     * Returns success for any billId, variable and tableCode, including null, because none of them
     * is dereferenced.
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
     * hasEnd, taskDefinitionName and allVariables are accepted to match the interface but are not
     * consulted; the result is success whether or not the process has ended.
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer variable, String tableCode, String taskDefinitionKey, Boolean hasEnd, String taskDefinitionName, Map<String, Object> allVariables) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer variable, String tableCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer variable, String tableCode) {
        return CommonResponse.success();
    }

    /**
     * Unlike the abstaining check in the score bean, no linked record is examined before
     * abstaining here.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer variable, String tableCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer variable, String tableCode) {
        return CommonResponse.success();
    }
}
