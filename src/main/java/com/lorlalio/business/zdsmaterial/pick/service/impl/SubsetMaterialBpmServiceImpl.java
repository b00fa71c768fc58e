/*
 * Bill-workflow hooks registered as the bean subsetMaterial, implementing ICommonBusinessService
 * with nine callbacks whose names pair before and after steps around submit, BpmBack, approval and
 * abstaining, plus one in-approval back hook. Every callback ignores its bill id, bill state and
 * bill type code and returns CommonResponse.success(). As a result, these hooks never block a
 * workflow step and never touch any data for this bill type.
 */
package com.lorlalio.business.zdsmaterial.pick.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("subsetMaterial")
public class SubsetMaterialBpmServiceImpl implements ICommonBusinessService {

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long curBillId, Integer billstate, String billtypecode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long curBillId, Integer billstate, String billtypecode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long curBillId, Integer billstate, String billtypecode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long curBillId, Integer billstate, String billtypecode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long curBillId, Integer billstate, String billtypecode, String taskId) {
        // The in-approval back hook alone also receives a taskId; like the other arguments, it is
        // never read.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long curBillId, Integer billstate, String billtypecode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long curBillId, Integer billstate, String billtypecode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long curBillId, Integer billstate, String billtypecode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long curBillId, Integer billstate, String billtypecode) {
        return CommonResponse.success();
    }

}
