/*
 * Handles each ICommonBusinessService workflow hook for reportrepair records by returning
 * CommonResponse.success() immediately. None of the nine methods reads id, status, param or any
 * other argument, and the class holds no fields, so results never depend on input values or on the
 * order in which the hooks run.
 */
package com.lorlalio.business.work.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Spring registers this bean under the name "reportrepair", kept apart from the
 * "reportrepairService" bean that the neighbouring data service uses.
 */
@Service("reportrepair")
public class ReportrepairBpmServiceImpl implements ICommonBusinessService {
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer status, String param) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer status, String param) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer status, String param) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer status, String param) {
        return CommonResponse.success();
    }

    /**
     * Takes interventionType and backNodeCode in place of status, but reads neither, so any
     * back-node value yields the same success.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer interventionType, String param, String backNodeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer status, String param) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer status, String param) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer status, String param) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer status, String param) {
        return CommonResponse.success();
    }
}
