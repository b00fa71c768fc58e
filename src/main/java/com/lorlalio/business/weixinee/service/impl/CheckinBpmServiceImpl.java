/*
 * Workflow hook set for bills, registered under the bean name checkin and implementing
 * ICommonBusinessService through nine before and after callbacks. They cover submit, recall,
 * return, approval and abandoning approval. Every callback ignores its arguments and returns
 * CommonResponse.success(). No step reads or writes check-in data or reports a failure back to its
 * caller.
 */
package com.lorlalio.business.weixinee.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name checkin, not the class-derived default, is what a lookup by name
 * resolves. Changing this string detaches these hooks from any caller that fetches them by it.
 */
@Service("checkin")
public class CheckinBpmServiceImpl implements ICommonBusinessService {

    /*
     * 提交前
     */
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /*
     * 提交后
     */
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /*
     * 收回前
     */
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /*
     * 收回后
     */
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /*
     * 成功退回前
     */
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /*
     * 审批前
     */
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /*
     * 审批后
     */
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /*
     * 弃审前
     */
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /*
     * 弃审后
     */
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
