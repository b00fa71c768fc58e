/*
 * Pass-through workflow callbacks for the quotaanalysisdetailInnate bill. All nine hooks return
 * CommonResponse.success() without touching their arguments or any other bean, so the class holds
 * no state and never refuses a step.
 */
package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The bean name quotaanalysisdetailInnate keys this hook set. It differs from quotaanalysisdetail
 * only by its suffix, so any rename must keep both names unique.
 */
@Service("quotaanalysisdetailInnate")
public class QuotaanalysisdetailInnateBpmServiceImpl implements ICommonBusinessService {
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    /**
     * The extra sign parameter of beforeInApprovalBack is ignored as well.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer opType, String billCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer opType, String billCode) {
        return CommonResponse.success();
    }
}
