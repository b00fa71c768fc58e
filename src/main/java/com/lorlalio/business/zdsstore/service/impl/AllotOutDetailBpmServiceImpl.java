/*
 * Workflow hooks for allot-out detail bills, registered as the bean allotOutDetail. Each of the
 * nine before and after steps for submit, withdraw, approval and un-approval returns success at
 * once, without looking up the bill or using its state or type code. So no transition of these
 * detail bills is checked, blocked or given side effects by this class.
 */
package com.lorlalio.business.zdsstore.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * 调配出库明细
 */
@Service("allotOutDetail")
public class AllotOutDetailBpmServiceImpl implements ICommonBusinessService {

    //提交前
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
    //提交后
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    //撤回前
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
    //撤回后
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    //撤回前
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // The sign argument changes nothing; this withdraw hook returns the same success as the
        // rest.
        return CommonResponse.success();
    }

    //审批前
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
    //审批后
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Approval of these detail bills triggers no receiving, stamping or other follow-up here.
        return CommonResponse.success();
    }

    //弃审前
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
    //弃审后
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
