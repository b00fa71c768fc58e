/*
 * Supplies the bill-state workflow callbacks for the bean named baseUser. Each of the nine hooks
 * returns CommonResponse.success() without reading its arguments or touching any data. Submitting,
 * taking back, approving and abstaining therefore get no veto and no extra work from this class.
 */
package com.lorlalio.business.hr.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("baseUser")
public class BaseUserBpmServiceImpl implements ICommonBusinessService {

    /**
     * Before and after hooks come in pairs for submit, bpm back, approval and abstaining, while
     * in-approval back has only a before hook.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * This is the only hook with an extra sign argument, and it ignores that argument like all the
     * others.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
