/*
 * Workflow hook bean for tender template bills that adds no checks or side effects of its own.
 * Each overridden before and after hook, for submit, both back steps, approval and abstaining,
 * returns CommonResponse.success() without reading its bill id, status or bill code.
 * afterInApprovalBack is not overridden here, so the interface's default body applies to that
 * step.
 */
package com.lorlalio.business.tender.template.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The bean name "templateTender" differs from the "templateTenderService" data bean, so both can
 * be registered side by side.
 */
@Service("templateTender")
public class TemplateTenderBpmServiceImpl implements ICommonBusinessService {

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long plmBillId, Integer status, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long plmBillId, Integer status, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long plmBillId, Integer status, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long plmBillId, Integer status, String billCode) {
        return CommonResponse.success();
    }

    /**
     * This hook also takes a model code, but like the others it ignores every argument.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long plmBillId, Integer status, String billCode, String modelCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long plmBillId, Integer status, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long plmBillId, Integer status, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long plmBillId, Integer status, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long plmBillId, Integer status, String billCode) {
        return CommonResponse.success();
    }


}
