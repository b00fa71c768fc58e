package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * 联系人委托单据审批流回调Service
 **/
@Service("linkerEntrust")
public class LinkerEntrustBpmServiceImpl implements ICommonBusinessService {
    /**
     * 填报提交之前触发
     *
     * @param billId       单据id
     * @param state        单据状态
     * @param billTypeCode 单据类型code
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Every hook in this class returns success without reading or changing the bill, so none
        // of the submit, back, approval or abstain steps for this bill type can fail here.
        return CommonResponse.success();
    }

    /**
     * 填报提交之后触发
     *
     * @param billId       单据id
     * @param state        单据状态
     * @param billTypeCode 单据类型code
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批中退回之前触发
     *
     * @param billId       单据id
     * @param state        单据状态
     * @param billTypeCode 单据类型code
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批中退回之后触发
     *
     * @param billId       单据id
     * @param state        单据状态
     * @param billTypeCode 单据类型code
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批中退回之前触发
     *
     * @param billId       单据id
     * @param state        单据状态
     * @param billTypeCode 单据类型code
     * @param sign         退回标识
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // The sign argument is ignored, so every kind of back during approval gets the same
        // success result.
        return CommonResponse.success();
    }

    /**
     * 审批通过之前触发
     *
     * @param billId       单据id
     * @param state        单据状态
     * @param billTypeCode 单据类型code
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批通过之后触发
     *
     * @param billId       单据id
     * @param state        单据状态
     * @param billTypeCode 单据类型code
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Nothing is written after approval; this callback leaves the linker and the bill as they
        // are.
        return CommonResponse.success();
    }

    /**
     * 审批作废之前触发
     *
     * @param billId       单据id
     * @param state        单据状态
     * @param billTypeCode 单据类型code
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批作废之后触发
     *
     * @param billId       单据id
     * @param state        单据状态
     * @param billTypeCode 单据类型code
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abstaining likewise changes no data here, so any cleanup it needs is not done by this
        // class.
        return CommonResponse.success();
    }
}
