/*
 * Spring bean named scoreSupplier whose ICommonBusinessService workflow hooks each return
 * CommonResponse.success() without any lookup or update. These bills therefore add no rules or
 * field changes to their workflow events, and none of these hooks can make a step fail.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

@Service("scoreSupplier")
public class ScoreSupplierBpmServiceImpl implements ICommonBusinessService {


    /**
     * Null or unknown arguments still yield success, because no argument is read.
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
     * The result does not depend on hasEnd, so a call with hasEnd true and one with hasEnd false
     * get the same success response.
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer variable, String tableCode, String taskDefinitionKey, Boolean hasEnd, String taskDefinitionName, Map<String, Object> allVariables) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer variable, String tableCode) {
        return CommonResponse.success();
    }

    /**
     * Nothing is written after approval, in contrast to ScoreBpmServiceImpl, which sets
     * scoreStatus 2 and scoreTime at this point.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer variable, String tableCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer variable, String tableCode) {
        return CommonResponse.success();
    }

    /**
     * Abstaining likewise leaves every field as it was.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer variable, String tableCode) {
        return CommonResponse.success();
    }
}
