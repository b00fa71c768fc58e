package com.lorlalio.business.proother.contract.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Approval callbacks registered as the bean "record". Every hook returns success without reading
 * or changing the bill. Submit, approve, withdraw and abandon never block here and cause no side
 * effects.
 */
@Service("record")
public class RecordBpmServiceImpl implements ICommonBusinessService {

    /**
     * 单据保存提交时调用
     *
     * @param billId       单据主键id
     * @param state        单据状态
     * @param billTypeCode 单据类型
     * @return OK
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    /**
     * 单据保存提交后调用
     *
     * @param billId       单据主键id
     * @param state        单据状态
     * @param billTypeCode 单据类型
     * @return OK
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 单据撤回前调用
     *
     * @param billId  单据主键id
     * @param state   单据状态
     * @param billTypeCode 单据类型
     * @return OK
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 单据弃审/撤回后调用
     *
     * @param billId  单据主键id
     * @param state   单据状态
     * @param billTypeCode 单据类型
     * @return OK
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批中时审批节点审批前调用
     *
     * @param billId        单据主键id
     * @param state         单据状态
     * @param billTypeCode  单据类型
     * @param sign          节点标识
     * @return OK
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * 审批通过时，审核节点进行前时调用
     *
     * @param billId       单据主键id
     * @param state        单据状态
     * @param billTypeCode 单据类型
     * @return OK
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 单据审批通过时调用
     *
     * @param billId       单据主键id
     * @param state        单据状态
     * @param billTypeCode 单据类型
     * @return OK
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Unlike the contract callback, approval here pushes nothing and sets no signature,
        // performance or file state.
        return CommonResponse.success();
    }

    /**
     * 单据弃审时调用
     *
     * @param billId       单据主键id
     * @param state        单据状态
     * @param billTypeCode 单据类型
     * @return OK
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // No downstream reference check is made, so abandoning is allowed even if other bills use
        // this one.
        return CommonResponse.success();
    }

    /**
     * 单据弃审后调用
     *
     * @param billId       单据主键id
     * @param state        单据状态
     * @param billTypeCode 单据类型
     * @return OK
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
