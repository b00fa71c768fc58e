/*
 * Registers approval-workflow hooks under the bean name otherClause. Each of the nine hooks covers
 * a submit, rollback, approval or abstain stage and returns a plain success response. None of them
 * reads its arguments or touches any data, so every stage passes through this class with no side
 * effect.
 */
package com.lorlalio.business.steelstructure.other.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("otherClause")
public class OtherClauseBpmServiceImpl implements ICommonBusinessService {

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer status, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer status, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer status, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer status, String formCode) {
        return CommonResponse.success();
    }

    /**
     * The extra flag argument belongs to this hook's signature and is ignored like the other
     * arguments.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer status, String formCode, String flag) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer status, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer status, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer status, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer status, String formCode) {
        return CommonResponse.success();
    }

}
