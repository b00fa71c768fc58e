/*
 * Registers a Spring bean named "receiptRegister" that implements ICommonBusinessService. Its
 * hooks cover submission, approval rejection, withdrawal during approval, approval, and
 * abstain/withdraw. Every hook returns a success response and changes no data. The
 * abstain/withdraw pre-hook delegates to bpmBackCheck, which is also a success, but one that
 * carries a message.
 */
package com.lorlalio.business.steelstructure.finance.service.impl;

import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.receipt.service.IReceiptRegisterService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The explicit value sets the Spring bean name to "receiptRegister" instead of the default derived
 * from the class name.
 */
@Service("receiptRegister")
public class ReceiptRegisterBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IReceiptRegisterService service;

    @Autowired
    private IContractPoolApi contractPoolApi;

    // 业务单据提交前置处理
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Returns success without looking at billId, state or billTypeCode, so null arguments are
        // accepted. The same holds for each hook that returns CommonResponse.success() directly.
        return CommonResponse.success();
    }

    // 业务单据提交后置处理
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    // 审批驳回前置处理
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    // 审批驳回后置处理
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    // 审批中撤回前置处理
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    // 审批通过前置处理
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    // 审批通过后置处理
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    // 弃审/撤回前置处理
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // The only hook that delegates. Its response is success("...") with a message text, not
        // the bare success() the other hooks return.
        return bpmBackCheck(billId, state, billTypeCode);
    }

    // 弃审/撤回后置处理
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 弃审/撤回规则处理方法
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        // *****************无弃审/撤回规则校验通过************
        return CommonResponse.success("弃审/撤回前校验回调成功！");

    }

}
