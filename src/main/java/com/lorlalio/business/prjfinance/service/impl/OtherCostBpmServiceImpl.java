/*
 * Bill-state lifecycle handler for other-cost bills, registered as the Spring bean named
 * otherCost. It implements each ICommonBusinessService hook by returning an unconditional success
 * response. No hook reads the id, bill state or business name, and none changes data. Submit,
 * approval, withdrawal and the other transitions therefore pass through with no business-specific
 * checks or side effects.
 */
package com.lorlalio.business.prjfinance.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * @ClassName OtherCostBpmServiceImpl
 * @Description 其他收入支出业务处理
 **/
@Service("otherCost")
public class OtherCostBpmServiceImpl implements ICommonBusinessService {

    /**
     * Returns success without inspecting the bill, so this hook never blocks a submission.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer billState, String businessName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer billState, String businessName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer billState, String businessName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer billState, String businessName) {
        return CommonResponse.success();
    }

    /**
     * The comment argument is accepted but not used.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer billState, String businessName, String comment) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer billState, String businessName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer billState, String businessName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer billState, String businessName) {
        return CommonResponse.success();
    }

    /**
     * Like every other hook here, this one has no side effects, so any follow-up work would have
     * to be added in this method.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer billState, String businessName) {
        return CommonResponse.success();
    }
}
