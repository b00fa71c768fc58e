/*
 * Supplies the bill-state callbacks of ICommonBusinessService for supplement rent contract
 * details. The three before/after pairs cover submission, approval and abstaining. Each callback
 * returns CommonResponse.success() without reading its arguments, so no check or side effect runs
 * around any of these steps.
 */
package com.lorlalio.business.equipment.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The bean name supplementRentContractDetail differs from supplementRentContractDetailService, so
 * this class and the data service can both be registered in the same context.
 */
@Service("supplementRentContractDetail")
public class SupplementRentContractDetailBpmServiceImpl implements ICommonBusinessService {

    /**
     * Because billId is never read, any id gets the same success answer, including null or one
     * that matches no stored bill.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer approveState, String businessTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer approveState, String businessTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer approveState, String businessTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer approveState, String businessTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer approveState, String businessTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer approveState, String businessTypeCode) {
        return CommonResponse.success();
    }
}
