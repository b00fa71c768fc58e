package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Workflow hooks for the bean named "productionDetailCost". Every hook returns success without
 * loading the bill or reading its arguments. No submit, approval, bpm back or withdrawal step is
 * refused here, and a null billId is accepted.
 */
@Service("productionDetailCost")
public class ProductionDetailCostBpmServiceImpl implements ICommonBusinessService {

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
        // The sign argument is ignored as well; no branch depends on it.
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

        // No contract or ordering checks run here, and nothing leaves the settlement pool. Those
        // checks apply only through ProductionBpmServiceImpl.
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
