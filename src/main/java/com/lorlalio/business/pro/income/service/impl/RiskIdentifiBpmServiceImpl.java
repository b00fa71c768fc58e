/*
 * Registers the risk identification bill with the bill-state workflow as an ICommonBusinessService
 * bean named riskIdentifi, with all hooks empty. Each before and after hook for submit, BPM
 * withdrawal, approval and abstaining, as well as the in-approval return, returns
 * CommonResponse.success() without using the bill id, state, bill type code or sign, so nothing is
 * checked or changed for this bill.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * @Description 风险识别表BPM接口实现
 * @ClassNmae RiskIdentifiBpmServiceImpl
 */
@Service("riskIdentifi")
public class RiskIdentifiBpmServiceImpl implements ICommonBusinessService {
    /**
     * To block submission, return CommonResponse.error with a reason instead of success; adding
     * logic here runs before the submit step of this bill type.
     */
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

    /**
     * The sign argument, unique to this hook, is not read.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
