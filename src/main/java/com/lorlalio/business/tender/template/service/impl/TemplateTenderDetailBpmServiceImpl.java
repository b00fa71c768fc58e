/*
 * Workflow hook bean for tender template detail bills in which no hook does any work. Every
 * override, covering submit, both back steps, approval and abstaining, returns
 * CommonResponse.success() and ignores its arguments. Unlike the header's hook bean it also
 * overrides afterInApprovalBack, so that step gets an unconditional success here instead of the
 * interface default.
 */
package com.lorlalio.business.tender.template.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Registered as "templateTenderDetail", which is distinct from the "templateTenderDetailService"
 * bean that stores the rows.
 */
@Service("templateTenderDetail")
public class TemplateTenderDetailBpmServiceImpl implements ICommonBusinessService {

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

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long plmBillId, Integer status, String billCode, String modelCode) {
        return CommonResponse.success();
    }

    /**
     * The active task, hasNext flag, model code and variables map are all accepted, but none of
     * them is read and the map is left unchanged.
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long plmBillId, Integer status, String billCode, String activeTask, Boolean hasNext, String modelCode, Map<String, Object> variables) {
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
