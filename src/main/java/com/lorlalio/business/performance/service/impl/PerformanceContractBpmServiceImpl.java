/*
 * Bill-state hooks for contract bills, registered as the Spring bean "performanceContract". Every
 * hook returns CommonResponse.success() without reading or changing any data. Submitting, sending
 * back, approving and withdrawing this bill type is therefore never blocked here and has no side
 * effects. Any rule on contract bills has to be added inside these hooks.
 */
package com.lorlalio.business.performance.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("performanceContract")
public class PerformanceContractBpmServiceImpl implements ICommonBusinessService {
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer businessState, String typeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer businessState, String typeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer businessState, String typeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer businessState, String typeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer businessState, String typeCode, String tache) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer businessState, String typeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer businessState, String typeCode) {
        return CommonResponse.success();
    }

    /**
     * Unlike the deducted and return bill types, withdrawal is allowed here because this hook
     * succeeds.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer businessState, String typeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer businessState, String typeCode) {
        return CommonResponse.success();
    }
}
