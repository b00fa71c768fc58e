/*
 * Supplies the bill workflow hooks for QR code bills under the bean name "qrCode". The hooks cover
 * before and after submit, rejection, approval and abstaining, plus before withdrawal. Each hook
 * ignores its bill id, state, type code and sign arguments and returns an empty success response,
 * so these bills get no extra checks or side effects at any of these steps.
 */
package com.lorlalio.business.QRCode.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * @ClassName: QrCodeBpmServiceImpl
 * @Description: 二维码申请编制业务状态处理实现
 */
@Service("qrCode")
public class QrCodeBpmServiceImpl implements ICommonBusinessService {
    /**
     * 提交前处理器
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // The same success is returned for every bill id, state and bill type code. Returning an
        // error response here is how a pre-submit check would report a failure.
        return CommonResponse.success();
    }

    /**
     * 提交后处理器
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 驳回前处理器
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 驳回后处理器
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 撤回前处理器
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // Unlike the other hooks, this one also receives a sign argument, which it ignores like
        // the rest.
        return CommonResponse.success();
    }

    /**
     * 审批前处理器
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批后处理器
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 弃权前处理器
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 弃权后处理器
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
