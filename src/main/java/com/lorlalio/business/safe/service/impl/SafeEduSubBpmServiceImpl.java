/*
 * Workflow hooks for one bill kind, exposed through ICommonBusinessService. Each of the ten
 * callbacks ignores its arguments and returns CommonResponse.success(), so the class holds no
 * state, touches no data and never reports a failure. To add a check or side effect to a submit,
 * back, approval or abstain step, edit the matching before or after hook.
 */
package com.lorlalio.business.safe.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * The bean name safeEduSub differs from safeEduSubService, so both beans can exist side by side.
 */
@Service("safeEduSub")
public class SafeEduSubBpmServiceImpl  implements ICommonBusinessService {
    
    /**
     * Succeeds for any billId, state or billTypeCode, including null, because none of them is
     * read.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }


    /**
     * Also ignores taskId, isEnd, sign and the other map, so nulls in any of them cannot make it
     * fail.
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId,
            Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }


    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


}
