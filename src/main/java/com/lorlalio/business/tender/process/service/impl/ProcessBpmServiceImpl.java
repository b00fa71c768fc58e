/*
 * Answers every ICommonBusinessService hook for the bean named process with a success response and
 * reads none of the arguments. As a result submit, back, approval and abstaining all proceed with
 * no extra checks or side effects.
 */
package com.lorlalio.business.tender.process.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Spring registers this under the name process; other code must use that name to obtain it.
 */
@Service("process")
public class ProcessBpmServiceImpl implements ICommonBusinessService {

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer taskState, String billCode){
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer taskState, String billCode){
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer taskState, String billCode){
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer taskState, String billCode){
        return CommonResponse.success();
    }

    /**
     * Receives an extra status string that is ignored like the other arguments.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer taskState, String billCode, String status){
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer taskState, String billCode){
        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer taskState, String billCode){
        return CommonResponse.success();
    }
    /**
     * Unlike the otherWinnotice handler, which returns an error here, this one lets abstaining go
     * ahead.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer taskState, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer taskState, String billCode) {
        return CommonResponse.success();
    }
}
