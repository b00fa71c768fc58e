/*
 * Supplies the ICommonBusinessService callbacks for taiban detail bills. It overrides nine hooks:
 * submit, approval and abstaining before/after pairs, two hooks named HasBpmBack, and
 * beforeInApprovalBack, which also takes a reason. Every hook returns CommonResponse.success()
 * without reading its arguments, so no transition is checked or changed by this bean.
 */
package com.lorlalio.business.equipment.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The bean name taibanDetail differs from taibanDetailService, so this class and the data service
 * can both be registered in the same context.
 */
@Service("taibanDetail")
public class TaibanDetailBpmServiceImpl implements ICommonBusinessService {

    /**
     * The id parameter is named pkValue, as in the taiban hooks. Because it is never read, any id
     * gets success, including null.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long pkValue, Integer approveState, String businessTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long pkValue, Integer approveState, String businessTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The before and after HasBpmBack hooks are overridden in this class but not in the supplement
     * rent contract bpm beans.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long pkValue, Integer approveState, String businessTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long pkValue, Integer approveState, String businessTypeCode) {
        return CommonResponse.success();
    }

    /**
     * This is the only hook with a fourth parameter. The reason string is ignored, so an empty or
     * null reason still gets success.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long pkValue, Integer approveState, String businessTypeCode, String reason) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long pkValue, Integer approveState, String businessTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long pkValue, Integer approveState, String businessTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long pkValue, Integer approveState, String businessTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long pkValue, Integer approveState, String businessTypeCode) {
        return CommonResponse.success();
    }
}
