/*
 * Workflow callbacks registered as the bean trainDemoCqw. The six overridden hooks each return a
 * bare CommonResponse.success(). None reads billId, state or billTypeCode, and the class holds no
 * fields, so nothing is shared between calls.
 */
package com.lorlalio.business.train.service.impl.cqwimpl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * 主表
 */
@Service("trainDemoCqw")
public class TrainDemoCqwBpmServiceImpl implements ICommonBusinessService {

    /**
     * Like every hook in this class, the before-submit one has no error path, whereas the tbbm
     * before-abstain hook returns CommonResponse.error with the message from a failed checkQuote.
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
