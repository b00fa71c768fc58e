/*
 * Returns success from every ICommonBusinessService hook for the bean otherTalkRecord, ignoring
 * billId, state, businessKey and type. The class has no fields and makes no outside calls. So the
 * hooks keep no shared state, need no call order and always answer the same way.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Spring needs unique bean names, so otherTalkRecord must stay distinct from
 * otherTalkRecordDetail, the parallel hook bean.
 */
@Service("otherTalkRecord")
public class OtherTalkRecordBpmServiceImpl implements ICommonBusinessService {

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

    /**
     * The type argument is ignored, so in-approval back returns success whatever text is passed.
     */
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
     * Abstaining goes through here, whereas otherTalk returns an error for it.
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
