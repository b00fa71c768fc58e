package com.lorlalio.business.supbusiness.promaterial.concreteorder.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName: ConcreteCheckDetailBpmServiceImpl
 */
@Service("concreteCheckDetail")
public class ConcreteCheckDetailBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * 提交审批之前调用方法
     *
     * @param billId
     * @param state
     * @param billType
     * @return
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billType) {
        // Always returns success, so no check is made before submission.
        return CommonResponse.success();
    }

    /**
     * 提交审批之后调用方法
     *
     * @param billId
     * @param state
     * @param billType
     * @return
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billType) {
        // Always returns success, so nothing happens after submission.
        return CommonResponse.success();
    }

    /**
     * 驳回修改前置方法
     *
     * @param billId
     * @param state
     * @param billType
     * @return
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billType) {
        // Always returns success, so a rejection for rework is never blocked.
        return CommonResponse.success();
    }

    /**
     * 驳回修改后置方法
     *
     * @param billId
     * @param state
     * @param billType
     * @return
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billType) {
        // Always returns success, so nothing happens after a rejection for rework.
        return CommonResponse.success();
    }

    /**
     * 取消提交前置方法
     *
     * @param billId
     * @param state
     * @param billType
     * @return
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state,String billType, String remark) {
        // The remark is ignored, and cancelling a submission is never blocked.
        return CommonResponse.success();
    }

    /**
     * 审批通过前置方法
     *
     * @param billId
     * @param state
     * @param billType
     * @return
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state,String billType) {
        // Always returns success, so approval is never blocked here.
        return CommonResponse.success();
    }

    /**
     * 审批通过后置方法
     *
     * @param billId
     * @param state
     * @param billType
     * @return
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state,String billType) {
        // Always returns success, so no follow-up work runs after approval.
        return CommonResponse.success();
    }

    /**
     * 作废前置方法
     * @return
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state,String billType) {
        // Always returns success, so voiding is never blocked.
        return CommonResponse.success();
    }

    /**
     * 作废后置方法
     * @return
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state,String billType) {
        // Always returns success, so nothing happens after voiding.
        return CommonResponse.success();
    }

}
