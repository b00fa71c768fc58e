/*
 * Spring bean named "planDetail" that implements all six ICommonBusinessService hooks as no-ops,
 * each returning success unconditionally. As a result, no submit, approval or abstaining step for
 * plan detail bills is ever blocked or changed by this class.
 */
package com.lorlalio.business.wzxt.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("planDetail")
public class PlanDetailBpmServiceImpl implements ICommonBusinessService {
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer flag, String type) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer flag, String type) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer flag, String type) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer flag, String type) {
        return CommonResponse.success();
    }

    /**
     * Unlike the "plan" bean, this hook does not call checkQuote, so detail bills pass without any
     * reference check.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer flag, String type) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer flag, String type) {
        return CommonResponse.success();
    }
}
