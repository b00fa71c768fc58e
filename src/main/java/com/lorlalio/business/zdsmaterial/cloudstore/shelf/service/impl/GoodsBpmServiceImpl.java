/*
 * Workflow hook implementation for goods in which every before/after callback ignores its id,
 * status, table name and business type arguments and returns CommonResponse.success(). The
 * callbacks cover submit, withdrawal, in-approval back, approval and abstaining. Because each one
 * returns success unconditionally, none of these hooks reports a failure or touches any data,
 * whatever stage or record it is called for.
 */
package com.lorlalio.business.zdsmaterial.cloudstore.shelf.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean named goods; callers that resolve ICommonBusinessService
 * implementations by bean name find this one under that key.
 */
@Service("goods")
public class GoodsBpmServiceImpl implements ICommonBusinessService {

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer status, String tableName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer status, String tableName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer status, String tableName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer status, String tableName) {
        return CommonResponse.success();
    }

    /**
     * The only hook with a businessType parameter; it is ignored like all the others.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer status, String tableName, String businessType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer status, String tableName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer status, String tableName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer status, String tableName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer status, String tableName) {
        return CommonResponse.success();
    }

}
