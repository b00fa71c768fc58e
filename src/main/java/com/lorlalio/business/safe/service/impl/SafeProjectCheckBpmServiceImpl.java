/*
 * Implements ICommonBusinessService with ten before/after hooks. Each hook ignores its bill id,
 * state, sign and other arguments and returns CommonResponse.success(). Because no hook returns a
 * failure or touches data, any caller that invokes them sees every step accepted unchanged. Any
 * check or side effect has to be added inside the matching hook.
 */
package com.lorlalio.business.safe.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Spring registers this bean under the name safeProjectCheck, so code that looks up hook
 * implementations by bean name reaches it by that string, and renaming it detaches these hooks.
 */
@Service("safeProjectCheck")
public class SafeProjectCheckBpmServiceImpl implements ICommonBusinessService {

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer datastate, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer datastate, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer datastate, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer datastate, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer datastate, String sign,String taskId) {
        return CommonResponse.success();
    }

    /**
     * Takes the widest argument list of the hooks, including the task id, the completion flag, the
     * event type and the params map, but reads none of them.
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer datastate, String sign,String taskId,Boolean nowComplete,String evtType,Map<String,Object> params) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer datastate, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer datastate, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer datastate, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer datastate, String sign) {
        return CommonResponse.success();
    }
}
