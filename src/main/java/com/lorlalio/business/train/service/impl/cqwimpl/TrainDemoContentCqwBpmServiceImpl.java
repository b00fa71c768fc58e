/*
 * Bill workflow callbacks for the bean trainDemoContentCqw. Each of the six submit, approval and
 * abstain hooks returns CommonResponse.success() with no condition and leaves its arguments
 * unread, so the result is the same for any bill id, state or bill type code, null included.
 */
package com.lorlalio.business.train.service.impl.cqwimpl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * 明细
 */
@Service("trainDemoContentCqw")
public class TrainDemoContentCqwBpmServiceImpl implements ICommonBusinessService {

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

    /**
     * The before-abstain hook skips the billTypeApi.checkQuote call that the tbbm callback makes,
     * so its outcome does not depend on what that check would report.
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
