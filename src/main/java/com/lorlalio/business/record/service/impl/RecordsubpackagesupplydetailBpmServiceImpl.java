/*
 * Fills the ICommonBusinessService bill-state hooks for the bean named
 * recordsubpackagesupplydetail: before and after steps for submit, back, approval and abstaining,
 * and a before step for in-approval back. Each hook returns CommonResponse.success() while reading
 * none of its arguments, so no call depends on bill id, state or type code. There are no fields,
 * so the hooks share no state and may run in any order.
 */
package com.lorlalio.business.record.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Kept apart from recordsubpackagesupplydetailService so the hook bean and the CRUD bean register
 * under different names.
 */
@Service("recordsubpackagesupplydetail")
public class RecordsubpackagesupplydetailBpmServiceImpl implements ICommonBusinessService {
    /**
     * Because billId, state and billTypeCode are never dereferenced, null arguments still return
     * success.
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

    /**
     * The sign parameter, unique to this hook, does not affect the result.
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

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
