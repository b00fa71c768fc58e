package com.lorlalio.business.train.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name trainDemoXNL; any lookup of these hooks by that name must change
 * if it is renamed.
 */
@Service("trainDemoXNL")
public class TrainDemoXNLBpmServiceImpl implements ICommonBusinessService {

    /**
     * Every hook here returns success without reading id, billState or masterTableId, so no
     * transition is ever refused.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer billState, String masterTableId){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer billState, String masterTableId){
        return CommonResponse.success();
    }

    /**
     * Unlike the trainDemo hooks, this class also overrides the back hooks, and they pass
     * unconditionally too.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer billState, String masterTableId){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer billState, String masterTableId){
        return CommonResponse.success();
    }

    /**
     * The extra sign argument is ignored, so every value gives the same result.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer billState, String masterTableId, String sign){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer billState, String masterTableId){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer billState, String masterTableId){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer billState, String masterTableId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer billState, String masterTableId) {
        return CommonResponse.success();
    }
}
