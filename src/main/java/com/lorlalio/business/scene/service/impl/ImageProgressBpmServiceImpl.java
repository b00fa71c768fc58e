/*
 * Implements the ICommonBusinessService hooks for the bean "imageProgress" as pure pass-throughs.
 * Every before and after callback, whether for submit, workflow return, return during approval,
 * approval or withdrawal, returns CommonResponse.success(). None of them looks at the id, state or
 * bill type. With no fields and no side effects, the hooks are stateless, and their results do not
 * depend on the order of calls. Nothing here can veto an action, because an error response is
 * never produced.
 */
package com.lorlalio.business.scene.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Spring registers the hooks under this bean name.
 */
@Service("imageProgress")
public class ImageProgressBpmServiceImpl implements ICommonBusinessService {

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer state, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer state, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer state, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer state, String billType, String sign) {
        return CommonResponse.success();
    }

    /**
     * This extended callback carries an opinion, a skip flag, a session string and a parameter
     * map. All of them are ignored, and the hook returns success even when they are null.
     */
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer billState, String billType,String opinion,Boolean isSkip, final String currentSession, final Map<String, Object> afterInApprovalBackParam) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer billState, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billType) {
        return CommonResponse.success();
    }
}
