/*
 * Implements the ICommonBusinessService hooks that run before and after submit, approval,
 * abstaining and the two kinds of back-out steps of a bill. Every hook here returns
 * CommonResponse.success() without reading its id, status or bill type code, so its outcome never
 * depends on the bill. Adding real checks for a step means editing the matching before or after
 * method.
 */
package com.lorlalio.business.zdsmaterial.accept.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring registers this bean under the name acceptDetail, so any lookup by that name depends on it
 * staying unchanged.
 */
@Service("acceptDetail")
public class AcceptDetailBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Unlike the other hooks, this one takes a fourth String argument, which is also ignored.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer status, String billTypeCode, String s) {
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }
}
