/*
 * Implements ICommonBusinessService as the Spring bean contractClause. Each hook ignores id,
 * status and busType and answers with CommonResponse.success(). Since the class has no fields, the
 * hooks are independent of one another and of call order.
 */
package com.lorlalio.business.sub.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * contractClause is the bean name under which this implementation is registered. Name-based
 * lookups depend on this exact string.
 */
@Service("contractClause")
public class ContractClauseBpmServiceImpl implements ICommonBusinessService{

    /**
     * The return value is the same for every input, including null values.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer status, String busType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer status, String busType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer status, String busType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer status, String busType) {
        return CommonResponse.success();
    }

    /**
     * approvalId is accepted only to match the interface signature and plays no part in the
     * result.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer status, String busType, String approvalId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer status, String busType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer status, String busType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer status, String busType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer status, String busType) {
        return CommonResponse.success();
    }
}
