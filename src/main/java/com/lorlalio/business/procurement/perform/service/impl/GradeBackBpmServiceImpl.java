/*
 * Provides the workflow hook set registered as gradeBack. It has no fields and overrides ten
 * hooks, including afterInApprovalBack, each returning success at once without reading its
 * arguments, so it holds no state and calls in any number or order give the same result.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

@Service("gradeBack")
public class GradeBackBpmServiceImpl implements ICommonBusinessService {


    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }

    /**
     * Accepts any assignUser, null included, as the value is never read.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer state, String billType, String assignUser) {

        return CommonResponse.success();
    }

    /**
     * lastTask, isEnd, passedTaskId and paramsMap go unread; nothing is taken from or written into
     * paramsMap.
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long id, Integer state, String billType, String lastTask, Boolean isEnd, String passedTaskId, Map<String, Object> paramsMap) {

        return CommonResponse.success();
    }

    /**
     * Approval meets no check here, whatever the bill's stored data holds.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }

    /**
     * Abstaining likewise leaves the bill and its state unchanged.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }




}
