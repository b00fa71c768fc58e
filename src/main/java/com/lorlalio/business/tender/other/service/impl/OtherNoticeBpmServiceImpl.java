/*
 * Answers the ICommonBusinessService hooks for the bean otherNotice: eight of the nine return
 * CommonResponse.success(), while the pre-abstaining hook returns an error. No argument is read
 * and there is no state, so the outcome depends only on which hook is called.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * @Description 中标通知书
 */
@Service("otherNotice")
public class OtherNoticeBpmServiceImpl implements ICommonBusinessService {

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
     * The fourth parameter is named type here, where several other hook beans call it message;
     * since it is never read, the name has no effect.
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
     * Refuses abstaining with the message "This function is not supported!" whatever the id, state
     * or key; every other hook here succeeds.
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
