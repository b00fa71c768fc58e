/*
 * Implements every ICommonBusinessService callback for monthly statistics plan part bills as a
 * no-op that returns CommonResponse.success(). None of the nine methods reads its arguments or
 * holds state, so calls may come in any order, repeatedly, and with null arguments without
 * changing the outcome.
 */
package com.lorlalio.business.outputvalcount.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The bean name lacks the Service suffix, which keeps it a separate bean from
 * monthlyStatisticsPlanPartService, the mapper-backed service for the same entity.
 */
@Service("monthlyStatisticsPlanPart")
public class MonthlyStatisticsPlanPartBpmServiceImpl implements ICommonBusinessService {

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
     * The extra sign argument is ignored, like id, status and billCode in every other hook.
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
