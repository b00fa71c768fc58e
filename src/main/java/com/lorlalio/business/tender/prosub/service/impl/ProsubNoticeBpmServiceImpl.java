/*
 * Implements the bill-state hooks of ICommonBusinessService for the prosubNotice bean. Eight of
 * the nine hooks return CommonResponse.success() without reading their arguments. The exception is
 * beforeAbstainingProcessor, which always returns an error response, so this class's only
 * non-success outcome comes before the abstaining step. No state is kept between calls.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Bean name prosubNotice; it must stay unique among ICommonBusinessService implementations.
 */
@Service("prosubNotice")
public class ProsubNoticeBpmServiceImpl implements ICommonBusinessService {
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
     * The result is success whatever sign contains, null included.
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
     * The message means "This function is not supported!". It is returned for every billId, state
     * and billTypeCode, null included, so no input makes this hook succeed.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("该功能不支持！");
    }

    /**
     * Still returns success, so calling it directly gives no indication that the matching
     * before-hook rejects every request.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
