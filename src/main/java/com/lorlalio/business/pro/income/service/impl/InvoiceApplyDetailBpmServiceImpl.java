package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Workflow hooks for the bill type registered under the bean name "invoiceApplyDetail". Every hook
 * returns success without loading the bill or reading its arguments. None of them can refuse a
 * submit, approval, bpm back or withdrawal, and a null billId is accepted.
 */
@Service("invoiceApplyDetail")
public class InvoiceApplyDetailBpmServiceImpl implements ICommonBusinessService {



    /**
     * @param billId:  单据id
     * @param state:   状态
     * @param billTypeCode ：单据类型
     * @Return: CommonResponse<String>
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * @param billId:  单据id
     * @param state:   状态
     * @param billTypeCode ：单据类型
     * @Return: CommonResponse<String>
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * @param billId:  单据id
     * @param state:   状态
     * @param billTypeCode ：单据类型
     * @Return: CommonResponse<String>
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

    /**
     * @param billId:  单据id
     * @param state:   状态
     * @param billTypeCode ：单据类型
     * @Return: CommonResponse<String>
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * @param billId:  单据id
     * @param state:   状态
     * @param billTypeCode ：单据类型
     * @Return: CommonResponse<String>
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // The extra sign argument is ignored too; no branch here depends on it.
        return CommonResponse.success();
    }

    /**
     * @param billId:  单据id
     * @param state:   状态
     * @param billTypeCode ：单据类型
     * @Return: CommonResponse<String>
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * @param billId:  单据id
     * @param state:   状态
     * @param billTypeCode ：单据类型
     * @Return: CommonResponse<String>
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * @param billId:  单据id
     * @param state:   状态
     * @param billTypeCode ：单据类型
     * @Return: CommonResponse<String>
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Unlike ProductionBpmServiceImpl, withdrawal here runs no per-contract checks and removes
        // nothing from the settlement pool.
        return CommonResponse.success();
    }

    /**
     * @param billId:  单据id
     * @param state:   状态
     * @param billTypeCode ：单据类型
     * @Return: CommonResponse<String>
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
