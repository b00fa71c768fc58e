package com.lorlalio.business.train.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name trainDemoContent; any lookup of these hooks by that name must
 * change if it is renamed.
 */
@Service("trainDemoContent")
public class TrainDemoContentBpmServiceImpl implements ICommonBusinessService {

    /**
     * Every hook in this class returns success without checking its arguments, so submit, approval
     * and abstaining are never blocked here.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer billState, String masterTableId){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer billState, String masterTableId){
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
