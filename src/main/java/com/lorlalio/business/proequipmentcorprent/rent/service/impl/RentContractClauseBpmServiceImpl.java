/*
 * Workflow callbacks for contract clause bills, registered under the bean name
 * "rentContractClause". Every callback ignores its arguments and returns a plain success response.
 * As a result, submission, withdrawal, approval and abstaining events for clause bills cause no
 * reads or writes in this module.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * 合同条款流程处理
 */
@Service("rentContractClause")
public class RentContractClauseBpmServiceImpl implements ICommonBusinessService {

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer billType, String fieldData) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer billType, String fieldData) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer billType, String fieldData) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer billType, String fieldData) {
        return CommonResponse.success();
    }

    /**
     * The extra taskId parameter is accepted to satisfy the interface but is not used.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer billType, String fieldData, String taskId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer billState, String fieldData) {
        return CommonResponse.success();
    }

    /**
     * Unlike the contract change handler, approval here performs no write-back and no watermark
     * fetch.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer billState, String fieldData) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer billType, String fieldData) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer billType, String fieldData) {
        return CommonResponse.success();
    }

}
