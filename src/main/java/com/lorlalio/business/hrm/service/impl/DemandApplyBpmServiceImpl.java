/*
 * Workflow hook set for demand apply bills, implementing ICommonBusinessService with a before and
 * an after method around submit, back-out, approval and withdrawal. Every hook here returns
 * CommonResponse.success() without reading its bill id, state or type code. No stage does extra
 * work or reports a failure for this bill type.
 */
package com.lorlalio.business.hrm.service.impl;

import com.lorlalio.business.hrm.service.IDemandApplyService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean is registered under the explicit name demandApply rather than one derived from the
 * class name, so anything resolving it by name depends on this exact string.
 */
@Service("demandApply")
public class DemandApplyBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IDemandApplyService demandApplyService;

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

    /**
     * The extra sign argument is ignored here, just like the bill id, state and type code.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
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

    /**
     * Returning success lets a withdrawal go ahead, whereas UserAddBpmServiceImpl refuses it in
     * the same hook.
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
