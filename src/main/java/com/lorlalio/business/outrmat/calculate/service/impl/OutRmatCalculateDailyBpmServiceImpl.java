/*
 * Workflow hooks for daily-rent calculation bills, registered as outRmatCalculateDaily. Each of
 * the nine callbacks returns success without reading its arguments, so every stage of the bill's
 * workflow goes ahead with no checks or side effects here.
 */
package com.lorlalio.business.outrmat.calculate.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * @ClassName OutRmatCalculateDailyBpmServiceImpl
 * @Description 日租租金计算bpm服务
 */
@Service("outRmatCalculateDaily")
public class OutRmatCalculateDailyBpmServiceImpl implements ICommonBusinessService  {
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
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
        return CommonResponse.success();
    }

    /**
     * Nothing is pushed to the receipts center after approval, unlike the outRmatCalculate hooks
     * for the main rent-calculation bill.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Withdrawal is allowed without the contract, date, reference or settleFlag checks that the
     * main rent-calculation hook runs.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * No receipt is deleted here, which matches the absence of a push after approval.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
