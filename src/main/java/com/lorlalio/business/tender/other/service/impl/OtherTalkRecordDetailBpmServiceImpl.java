/*
 * Acknowledges all nine ICommonBusinessService hooks for the bean otherTalkRecordDetail with
 * CommonResponse.success(), reading none of billId, state, businessKey or type. The class has no
 * state. So every hook returns the same result no matter which bill it concerns or in what order
 * the hooks run.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Bean names must be unique in the Spring context, so no other hook class can take the name
 * otherTalkRecordDetail.
 */
@Service("otherTalkRecordDetail")
public class OtherTalkRecordDetailBpmServiceImpl implements ICommonBusinessService {

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String businessKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String businessKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String businessKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String businessKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String businessKey, String type) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String businessKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String businessKey) {
        return CommonResponse.success();
    }

    /**
     * Abstaining is accepted here, whereas otherNotice and otherTalk refuse it.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String businessKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String businessKey) {
        return CommonResponse.success();
    }
}
