/*
 * Workflow hook bean named purchasePlanDetailed. Every hook returns success without reading its
 * arguments. No submit, back, approval or abstaining stage handled here is ever refused, and none
 * has side effects. Unlike the purchasePlan bean, it injects no services and does no
 * downstream-reference check before abstaining.
 */
package com.lorlalio.business.proequipmentcorppur.purchaseplan.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 集采 产品明细表：存储具体货品信息 流程业务回调服务实现类
 * </p>
 *
 */
@Service("purchasePlanDetailed")
public class PurchasePlanDetailedBpmServiceImpl implements ICommonBusinessService {

    /**
     * Submit hooks always pass, whatever the bill id, state or bill type code.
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
     * The sign argument is ignored, and this step is allowed like every other.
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

    /**
     * No check for referencing documents is made, so this step always succeeds.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
