/*
 * Supplies the workflow hooks for the contract pool. Each of the nine before/after handlers
 * returns a success response without reading its arguments or touching any state.
 */
package com.lorlalio.business.contractbase.pool.contractpool.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The Spring bean is registered under the name contractPool, so changing that string affects any
 * lookup made by that name.
 */
@Service("contractPool")
public class ContractPoolBpmServiceImpl implements ICommonBusinessService {

    /**
     * None of the hooks inspects id, billState or objectName, so the result is the same for every
     * bill and state.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer billState, String objectName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer billState, String objectName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer billState, String objectName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer billState, String objectName) {
        return CommonResponse.success();
    }
    /**
     * The only hook with a comment argument, which it ignores like the rest.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer billState, String objectName,String comment) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer billState, String objectName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer billState, String objectName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer billState, String objectName) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer billState, String objectName) {
        return CommonResponse.success();
    }
}
