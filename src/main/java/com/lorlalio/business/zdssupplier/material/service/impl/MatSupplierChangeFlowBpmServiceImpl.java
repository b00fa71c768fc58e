/*
 * Workflow hook bean registered as matSupplierChangeFlow whose nine callbacks all return success
 * at once. None of them reads the bill, validates anything or updates a status. Every step,
 * withdrawal of approval included, goes through unchanged as far as this bean is concerned.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("matSupplierChangeFlow")
public class MatSupplierChangeFlowBpmServiceImpl implements ICommonBusinessService {


    /**
     * Unlike the supplier change hooks, there is no approver or date check before submission.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return  CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return  CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return  CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return  CommonResponse.success();
    }

    /**
     * Approval triggers no archive merge or sync from this bean.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return  CommonResponse.success();
    }

    /**
     * Returns success, so withdrawal of approval is not refused here.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return  CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return  CommonResponse.success();
    }
}
