/*
 * Provides the callback hooks for the detail lines of the rental-out stop bill, registered as the
 * Spring bean "outRmatStopDetail". Every hook returns a plain success response without reading or
 * changing any data, so the detail lines add no checks or side effects of their own at any
 * workflow stage.
 */
package com.lorlalio.business.outrmat.stop.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * @ClassName OutRmatStopDetailBpmServiceImpl
 * @Description 辅料中心租出停用单明细业务处理类
 */
@Service("outRmatStopDetail")
public class OutRmatStopDetailBpmServiceImpl implements ICommonBusinessService {

    /**
     * Submission is never blocked at the detail level, because this hook returns success for any
     * bill id, state or bill type code.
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

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Unlike the bill-level hook, approval here pushes nothing to the supplier center and writes
     * no flow record.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * No supplier-signature, quote or push check is made here; any abstain blocking for the bill
     * comes from the bill-level hook.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
