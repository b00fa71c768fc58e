/*
 * Workflow callbacks registered as bean contractClause for ICommonBusinessService. Every hook
 * (submit, workflow return, in-approval withdrawal, approval and abstaining, before and after
 * where offered) returns CommonResponse.success() without reading its arguments or touching data.
 * As a result, no workflow step is ever blocked by this bean and nothing is written when a bill
 * moves through it.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractClause")
public class ContractClauseBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IBillTypeApi billTypeApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer status, String relatedParams) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer status, String relatedParams) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer status, String relatedParams) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer status, String relatedParams) {
        return CommonResponse.success();
    }

    /**
     * The fourth argument of the in-approval withdrawal hook is ignored like the rest.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer status, String relatedParams, String s) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer status, String relatedParams) {
        return CommonResponse.success();
    }

    /**
     * Final approval changes nothing here, unlike the contract bean's approval callback, which
     * pushes and saves the contract.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer status, String relatedParams) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer status, String relatedParams) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer status, String relatedParams) {
        return CommonResponse.success();
    }
}
