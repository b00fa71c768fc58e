/*
 * Acts as the approval-workflow handler for the new-technique and new-product bill, bean name
 * keyanTechnicalTandard. Every hook it declares returns CommonResponse.success() and reads none of
 * its arguments. afterInApprovalBack is not declared, so the default from ICommonBusinessService
 * runs for that stage.
 */
package com.lorlalio.business.sq.keyan.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * This exact name, including its spelling, is the bean's name in the context; changing it changes
 * what a by-name lookup finds.
 */
@Service("keyanTechnicalTandard")
public class KeyanTechnicalTandardBpmServiceImpl implements ICommonBusinessService {
    /**
     * Injected by type when the bean is created; the context must hold an IBillTypeApi bean, or
     * this service cannot start.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * 审批前逻辑处理器
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Accepts any submit with success, null arguments included.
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
        return CommonResponse.success();
    }

    /**
     * 执行前逻辑处理器
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Before execution the hook checks nothing, so execution always goes ahead from here.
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
        // Rejection ends in the same success as every other hook in this class.
        return CommonResponse.success();
    }
}
