/*
 * Handles the ICommonBusinessService hooks for the bean otherTalk: eight of them return
 * CommonResponse.success() and beforeAbstainingProcessor returns an error. Arguments are never
 * read and the class has no fields. So results depend only on the hook invoked, not on the bill,
 * its state or its business key.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * @Description 谈判
 */
@Service("otherTalk")
public class OtherTalkBpmServiceImpl implements ICommonBusinessService {

    /**
     * Submission passes with no validation of id, state or business key.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer state, String businessKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String businessKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer state, String businessKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer state, String businessKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer state, String businessKey, String type) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String businessKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String businessKey) {
        return CommonResponse.success();
    }

    /**
     * Rejects abstaining with "This function is not supported!" for every id, state and key,
     * whereas otherTalkDetail returns success here.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String businessKey) {
        return CommonResponse.error("该功能不支持！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String businessKey) {
        return CommonResponse.success();
    }
}
