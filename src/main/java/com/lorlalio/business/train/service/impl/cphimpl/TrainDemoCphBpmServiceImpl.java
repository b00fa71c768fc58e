/*
 * Workflow callback bean trainDemoCph, implementing ICommonBusinessService. All six overridden
 * hooks hand back CommonResponse.success() unconditionally, and billId, state and billTypeCode go
 * unused. Hooks not overridden here, such as beforeHasBpmBack, come from the interface.
 */
package com.lorlalio.business.train.service.impl.cphimpl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * 主信息
 */
@Service("trainDemoCph")
public class TrainDemoCphBpmServiceImpl implements ICommonBusinessService {

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * This before-approval hook never yields an error response; compare the tbbm before-abstain
     * hook, which turns a failed billTypeApi.checkQuote result into CommonResponse.error carrying
     * that result's message.
     */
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
