/*
 * Covers the ICommonBusinessService callbacks for project info register dispute bills, and every
 * one is a no-op returning CommonResponse.success(). Because no parameter is used and nothing is
 * stored, the nine hooks accept any values, nulls included, and can be called in any sequence.
 */
package com.lorlalio.business.outputvalcount.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * This is a distinct bean from projectInfoRegisterDisputeService, which serves the dispute entity
 * through its mapper.
 */
@Service("projectInfoRegisterDispute")
public class ProjectInfoRegisterDisputeBpmServiceImpl implements ICommonBusinessService {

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
     * The additional sign argument is not read either.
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
