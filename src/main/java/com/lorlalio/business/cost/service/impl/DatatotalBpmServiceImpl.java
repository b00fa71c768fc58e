/*
 * Implements the bill-state hooks of ICommonBusinessService for the data total bill type. Submit,
 * approval, abstaining and has-BPM back each have a before and an after callback, and in-approval
 * back has only a before callback. Every callback returns CommonResponse.success() and reads none
 * of its arguments. The class has no fields, so it holds no state and its hooks work in any order.
 */
package com.lorlalio.business.cost.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Spring registers this bean as "datatotal", while "datatotalService" is the name of the data
 * service for the same entity.
 */
@Service("datatotal")
public class DatatotalBpmServiceImpl implements ICommonBusinessService {
    /**
     * Success comes back even for null arguments, since no parameter is dereferenced.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer billState, String formOid) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer billState, String formOid) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer billState, String formOid) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer billState, String formOid) {

        return CommonResponse.success();
    }

    /**
     * Besides the bill id, state and form id, this hook receives a nodeCode, which it also leaves
     * unused.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer billState, String formOid, String nodeCode) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer billState, String formOid) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer billState, String formOid) {

        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer billState, String formOid) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer billState, String formOid) {

        return CommonResponse.success();
    }
}
