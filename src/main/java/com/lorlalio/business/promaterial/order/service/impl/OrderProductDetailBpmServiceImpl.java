/*
 * Supplies the ICommonBusinessService hooks for this bill type under the bean name
 * orderProductDetail. Each hook runs before or after submit, withdrawal, approval or abstaining.
 * Every hook here returns a success response without reading or changing the bill, so a caller
 * that checks these responses never gets a failure from this class.
 */
package com.lorlalio.business.promaterial.order.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * The bean name must stay unique in the Spring context, because another bean named
 * orderProductDetail would clash with this one.
 */
@Service("orderProductDetail")
public class OrderProductDetailBpmServiceImpl implements ICommonBusinessService {
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * This is the only hook that also receives taskId, isEnd, sign and a map of extra values; all
     * of them are ignored here.
     */
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode,String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
