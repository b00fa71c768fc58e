/*
 * Gives ICommonBusinessService a handler whose nine hooks each return CommonResponse.success()
 * without inspecting their arguments or the class's one field. With no shared state, the submit,
 * back, approval and abstaining hooks can be called in any order and repeated. A null billId or
 * billTypeCode changes nothing.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring keeps the bean under this name, so code that fetches beans by name depends on it staying
 * unchanged.
 */
@Service("promaterialMasterPlanDetailChange")
public class MasterPlanDetailChangeBpmServiceImpl implements ICommonBusinessService {

    /**
     * Filled in by Spring after construction, so it is null if the class is instantiated outside
     * the container.
     */
    @Autowired
    private IBillTypeApi billTypeApi;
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
     * Takes a fourth argument, sign, which, like the rest, plays no part in building the response.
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
