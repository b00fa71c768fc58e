/*
 * Implements the ICommonBusinessService hooks for the bean "sceneInspection". Every callback,
 * before and after, returns CommonResponse.success() without touching its arguments or any state.
 * Because no hook returns an error, submission, approval, return and withdrawal are never blocked
 * here.
 */
package com.lorlalio.business.scene.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Spring registers these hooks under this bean name.
 */
@Service("sceneInspection")
public class SceneInspectionBpmServiceImpl implements ICommonBusinessService {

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

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String billType) {
        return CommonResponse.success();
    }

    /**
     * Unlike some other hook sets, this withdrawal check always allows withdrawal, whatever the id
     * or state.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billType) {
        return CommonResponse.success();
    }
}
