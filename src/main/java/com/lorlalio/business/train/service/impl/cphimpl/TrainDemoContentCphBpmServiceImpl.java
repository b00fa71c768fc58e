/*
 * Supplies bill workflow callbacks for the Spring bean named trainDemoContentCph, typed as
 * ICommonBusinessService. Every one of the six hooks returns CommonResponse.success() at once and
 * never reads billId, state or billTypeCode, so this class cannot turn any step into an error.
 */
package com.lorlalio.business.train.service.impl.cphimpl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * 明细
 */
@Service("trainDemoContentCph")
public class TrainDemoContentCphBpmServiceImpl implements ICommonBusinessService {

    /**
     * A hook reports failure by returning CommonResponse.error with a message, as the tbbm
     * before-abstain quote check does; this one has no such branch.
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
