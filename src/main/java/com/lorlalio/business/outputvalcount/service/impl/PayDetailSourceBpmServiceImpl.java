/*
 * Answers every ICommonBusinessService callback for pay detail source bills with
 * CommonResponse.success() and does nothing else. All nine hooks ignore id, status and billCode
 * and keep no state, so their result never depends on input or call order.
 */
package com.lorlalio.business.outputvalcount.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * This is a separate bean from payDetailSourceService, and nothing here touches the detail rows
 * that PayOffServiceImpl reads and updates.
 */
@Service("payDetailSource")
public class PayDetailSourceBpmServiceImpl implements ICommonBusinessService {

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer status, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer status, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer status, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer status, String billCode) {
        return CommonResponse.success();
    }

    /**
     * Takes one more argument, sign, which is ignored as well.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer status, String billCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer status, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer status, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer status, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer status, String billCode) {
        return CommonResponse.success();
    }
}
