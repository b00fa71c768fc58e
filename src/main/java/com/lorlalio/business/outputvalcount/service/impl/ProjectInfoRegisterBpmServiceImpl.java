/*
 * Fills in each ICommonBusinessService callback for project info register bills with a body that
 * just returns CommonResponse.success(). Arguments are never read and the class has no fields, so
 * the nine hooks behave identically and are unaffected by null input or repeated calls.
 */
package com.lorlalio.business.outputvalcount.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Spring registers this bean under exactly the string projectInfoRegister, so renaming it changes
 * how it is found by name.
 */
@Service("projectInfoRegister")
public class ProjectInfoRegisterBpmServiceImpl implements ICommonBusinessService {

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer status, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer status, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer status, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer status, String billCode) {
        return CommonResponse.success();
    }

    /**
     * This variant adds a sign argument, which is also ignored.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer status, String billCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer status, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer status, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer status, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer status, String billCode) {
        return CommonResponse.success();
    }
}
