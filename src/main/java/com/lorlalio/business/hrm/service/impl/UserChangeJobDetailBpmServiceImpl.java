/*
 * Registers the bean "userChangeJobDetail" as an ICommonBusinessService whose nine hooks all
 * return CommonResponse.success() at once. None of them reads its id, bill state, form code or
 * readAllocation argument. The class has no fields, so nothing is loaded, saved or shared between
 * calls. Any behaviour a hook needs for this record type would have to be added here.
 */
package com.lorlalio.business.hrm.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("userChangeJobDetail")
public class UserChangeJobDetailBpmServiceImpl implements ICommonBusinessService {
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer billState, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer billState, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer billState, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer billState, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer billState, String formCode,String readAllocation) {
        return CommonResponse.success();
    }

    /**
     * Returns success without loading the record or calling any effect API on approval.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer billState, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer billState, String formCode) {
        return CommonResponse.success();
    }

    /**
     * Returns success, so this handler raises no objection to a withdrawal.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer billState, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer billState, String formCode) {
        return CommonResponse.success();
    }
}
