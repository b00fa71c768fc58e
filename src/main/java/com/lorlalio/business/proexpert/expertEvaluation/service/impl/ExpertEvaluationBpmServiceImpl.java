/*
 * Workflow callback bean registered under the name "expertevaluation". It implements the
 * framework's bill-state hooks for submit, withdrawal, return during approval, approval and
 * abstention. Every hook shown returns a success response without reading its bill id, state or
 * type code, so no evaluation-specific check or side effect runs at any of these workflow points.
 */
package com.lorlalio.business.proexpert.expertEvaluation.service.impl;

import com.lorlalio.business.proexpert.expertEvaluation.service.IExpertEvaluationService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 专家评价
 */
@Service("expertevaluation")
public class ExpertEvaluationBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IExpertEvaluationService expertEvaluationService;

    /**
     * Submission hooks, both before and after, report success unconditionally, so submitting an
     * evaluation bill is never stopped here.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The extra sign argument is ignored like the others, and a return during approval is always
     * reported as successful.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode,
                                                       String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * After approval, nothing is generated or updated here; the hook only reports success.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Abstention hooks also succeed unconditionally, whatever the bill's state.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
