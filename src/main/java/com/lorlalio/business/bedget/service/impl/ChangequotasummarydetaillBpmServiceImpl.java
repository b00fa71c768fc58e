/*
 * Provides the ICommonBusinessService bill-workflow hooks as a Spring bean named
 * "changequotasummarydetaill", a name distinct from "changequotasummarydetaillService" so the two
 * beans do not clash in one context. Each of the nine hooks, covering submit, the two back paths,
 * approval and abstaining, returns CommonResponse.success() without reading its arguments. The
 * class has no fields, so its single default-scoped instance keeps no state between calls.
 */
package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 实体服务实现类
 * </p>
 *
 */
@Service("changequotasummarydetaill")
public class ChangequotasummarydetaillBpmServiceImpl implements ICommonBusinessService {
    /**
     * No argument is checked, so a null billId, state or billTypeCode still yields a success
     * response.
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
     * The extra sign parameter, which only this hook takes, is ignored like the others.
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
        // Returns the same success response for any bill, state or type code it receives.
        return CommonResponse.success();
    }
}
