package com.lorlalio.business.tender.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The bean is named "tender", so any lookup of ICommonBusinessService beans by name must use this
 * exact string; renaming it changes which bean that name finds.
 */
@Service("tender")
public class TenderBpmServiceImpl implements ICommonBusinessService {
    /**
     * 提交之前要执行的方法
     *
     * @param id
     * @param state
     * @param billTypeCode
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer state, String billTypeCode) {
        // Every hook in this class returns success and reads none of its arguments, so tender
        // submit, approval, withdrawal and abstain steps are never held back from here.
        return CommonResponse.success();
    }

    /**
     * 提交之后要执行的方法
     *
     * @param id
     * @param state
     * @param billTypeCode
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 弃审 之前要执行的方法
     *
     * @param id
     * @param state
     * @param billTypeCode
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 弃审之后要执行的方法
     *
     * @param id
     * @param state
     * @param billTypeCode
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 撤回之前执行的方法
     *
     * @param id
     * @param state
     * @param billTypeCode
     * @param sign
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }
    /**
     * 审批之前执行的方法（用于审批通过和不通过）
     *
     * @param id
     * @param state
     * @param billTypeCode
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
    /**
     * 审批之后执行的方法（用于审批通过和不通过）
     *
     * @param id
     * @param state
     * @param billTypeCode
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String billTypeCode) {
        // This is documented to run for both approval and rejection; because it only returns
        // success, both outcomes go through unchanged.
        return CommonResponse.success();
    }
    /**
     * 弃权之后执行的方法 billTypeCode 单据类型编码
     *
     * @param id
     * @param state
     * @param billTypeCode
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 弃权之前执行的方法 billTypeCode 单据类型编码
     * @param id
     * @param state
     * @param billTypeCode
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
 }
