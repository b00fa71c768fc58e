/*
 * Returns CommonResponse.success() from all nine ICommonBusinessService hooks of the bean
 * otherTalkDetail, without reading the id, state, business key or type. There are no fields, so
 * the hooks share nothing and may be called in any order with identical results. This holds even
 * for the abstaining hooks.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * @Description 谈判
 */
@Service("otherTalkDetail")
public class OtherTalkDetailBpmServiceImpl implements ICommonBusinessService {

    /**
     * No pre-submit validation: any id or state, null included, gets success.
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

    /**
     * The type argument goes unread, and success is returned for any value, null included.
     */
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
     * Unlike otherTalk, this bean allows abstaining: it returns success for any input.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String businessKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String businessKey) {
        return CommonResponse.success();
    }
}
