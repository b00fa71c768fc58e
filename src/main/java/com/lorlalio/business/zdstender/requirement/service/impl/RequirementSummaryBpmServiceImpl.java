/*
 * Workflow hooks for the requirement summary bill, exposed as the requirementSummary bean through
 * ICommonBusinessService. Every hook returns a success response without loading or changing any
 * bill, so each workflow step for this bill type goes ahead with no checks or side effects.
 */
package com.lorlalio.business.zdstender.requirement.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *
 * @Description: 需求汇总流程服务实现
 */

@Service("requirementSummary")
public class RequirementSummaryBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer billState, String billtypeCode) {
        // Submission is never blocked here, because no details or other bill data are checked.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer billState, String billtypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer billState, String billtypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer billState, String billtypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer billState, String billtypeCode, String approval) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer billState, String billtypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer approvalStatus, String billtypeCode) {
        // Approval only reports success; unlike the requirementSubmit bean, no follow-up bill is
        // created.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer billState, String billtypeCode) {
        // Withdrawal is accepted here, while the requirementSubmit bean always refuses it.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer billState, String billtypeCode) {
        return CommonResponse.success();
    }
}
