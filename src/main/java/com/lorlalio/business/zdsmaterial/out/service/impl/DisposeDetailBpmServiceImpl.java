/*
 * Registers an approval hook set under the bean name "disposeDetail" that lets every stage pass.
 * Each method returns success without reading its arguments, so bills routed here get no checks
 * and no stock changes at any stage.
 */
package com.lorlalio.business.zdsmaterial.out.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * 材料处置详情审批
 *
 */
@Service("disposeDetail")
public class DisposeDetailBpmServiceImpl implements ICommonBusinessService {
    /**
     * Like every hook in this class, this returns success at once, so the flow cannot be stopped
     * here.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer billState, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer billState, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer billState, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer billState, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer billState, String billCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer billState, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer billState, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer billState, String billCode) {
        return CommonResponse.success();
    }

    /**
     * Unlike the "dispose" hooks, abstaining clears no amounts and rolls back no stock.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer billState, String billCode) {
        return CommonResponse.success();
    }
}
