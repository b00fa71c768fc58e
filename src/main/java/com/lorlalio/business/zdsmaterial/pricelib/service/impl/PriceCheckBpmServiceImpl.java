package com.lorlalio.business.zdsmaterial.pricelib.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Every hook below returns success and does nothing else, so this class never blocks or changes
 * submitting, withdrawing, rejecting, approving or abstaining on this bill. Spring registers the
 * handler under the bean name priceCheck, which is not the same as priceCheckService. Anything
 * that resolves it by that name stops finding it if the name changes.
 */
@Service("priceCheck")
public class PriceCheckBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * @param billId        单据id
     * @param state         单据状态
     * @param billTypeCode  单据类型编码
     * @说明：提交前处理器，单据提交审批之前，将执行该方法
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // 此部分业务将会在单据提交之前被调用
        return CommonResponse.success();
    }

    /**
     * @param billId       单据id
     * @param state        单据状态
     * @param billTypeCode 单据类型编码
     * @说明：提交后处理器，单据提交待审之后，将执行该方法
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // 此部分业务将会在单据提交审批之后被调用
        return CommonResponse.success();
    }

    /**
     * @param billId       单据id
     * @param state        单据状态
     * @param billTypeCode 单据类型编码
     * @说明：单据撤回前处理器
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // 此部分业务将会在单据撤回之前被调用
        return CommonResponse.success();
    }

    /**
     * @param billId       单据id
     * @param state        单据状态
     * @param billTypeCode 单据类型编码
     * @说明：单据撤回后处理器
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // 此部分业务将会在单据撤回之后被调用
        return CommonResponse.success();
    }

    /**
     * @param billId       单据id
     * @param state        单据状态
     * @param billTypeCode 单据类型编码
     * @说明：驳回事件前处理器
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // 此部分业务将会在单据驳回之前被调用
        return CommonResponse.success();
    }

    /**
     * @param billId       单据id
     * @param state        单据状态
     * @param billTypeCode 单据类型编码
     * @说明：审批通过前处理器
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // 此部分业务将会在单据审批通过之前被调用
        return CommonResponse.success();
    }

    /**
     * @param billId       单据id
     * @param state        单据状态
     * @param billTypeCode 单据类型编码
     * @说明：审批通过后处理器
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // 此部分业务将会在单据审批通过之后被调用
        return CommonResponse.success();
    }

    /**
     * @param billId       单据id
     * @param state        单据状态
     * @param billTypeCode 单据类型编码
     * @说明：弃权前处理器
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // 此部分业务将会在单据审批弃权之前被调用
        return CommonResponse.success();
    }

    /**
     * @param billId       单据id
     * @param state        单据状态
     * @param billTypeCode 单据类型编码
     * @说明：弃权后处理器
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // 此部分业务将会在单据审批弃权之后被调用
        return CommonResponse.success();
    }

}
