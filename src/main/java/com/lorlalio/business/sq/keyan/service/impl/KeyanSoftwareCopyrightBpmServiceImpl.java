package com.lorlalio.business.sq.keyan.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("keyanSoftwareCopyright")
public class KeyanSoftwareCopyrightBpmServiceImpl implements ICommonBusinessService {
    /**
     * Spring injects this field by type when the bean is created, so startup fails unless an
     * IBillTypeApi bean exists.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * 审批前逻辑处理器
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
    /**
     * 审批后逻辑处理器
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
    /**
     * 撤回前逻辑处理器
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 撤回后逻辑处理器
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批中撤回前逻辑处理器
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // Recalling during approval passes here with success; the sign value is not read.
        return CommonResponse.success();
    }

    /**
     * 执行前逻辑处理器
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 执行后逻辑处理器
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 驳回前逻辑处理器
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 驳回后逻辑处理器
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // A rejection gets the same plain success, with no change to the bill.
        return CommonResponse.success();
    }
}
