/*
 * Supplies the bill-state callbacks of ICommonBusinessService for supplement rent contract fees.
 * The three before/after pairs cover submission, approval and abstaining. Each callback returns
 * CommonResponse.success() without reading its arguments, so no check or side effect runs around
 * any of these steps.
 */
package com.lorlalio.business.equipment.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The bean name supplementRentContractFee differs from supplementRentContractFeeService, so this
 * class and the data service can both be registered in the same context.
 */
@Service("supplementRentContractFee")
public class SupplementRentContractFeeBpmServiceImpl implements ICommonBusinessService {

    /**
     * Because businessTypeCode is never read, one bean gives the same success answer for every
     * business type code passed to it.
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
