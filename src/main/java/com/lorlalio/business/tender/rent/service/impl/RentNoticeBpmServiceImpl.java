/*
 * Registers, as the Spring bean rentNotice, an ICommonBusinessService for the submit, HasBpmBack,
 * InApprovalBack, approval and abstaining points. Every hook except beforeAbstainingProcessor
 * returns CommonResponse.success() without reading its arguments. That hook answers with an error
 * response carrying a fixed message, so abstaining is the only step this bean turns down. No state
 * is kept between calls.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The bean name rentNotice is the key this class is registered under and must stay unique in the
 * Spring context.
 */
@Service("rentNotice")
public class RentNoticeBpmServiceImpl implements ICommonBusinessService {

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer status, String billKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer status, String billKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer status, String billKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer status, String billKey) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer status, String billKey, String reason) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer status, String billKey) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer status, String billKey) {

        return CommonResponse.success();
    }

    /**
     * The error is returned as a response value, not thrown, for every id, status and pkValue, so
     * any caller sees the same refusal.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer status, String pkValue) {
        // 中标通知书暂不支持废弃功能
        return CommonResponse.error("该功能不支持！");
    }

    /**
     * This after-hook still returns success; it is reached only if a caller goes on despite the
     * error from the before-hook.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer status, String pkValue) {
        return CommonResponse.success();
    }
}
