/*
 * Hooks the risk identification agent bill into the bill-state workflow as an
 * ICommonBusinessService bean named riskIdentifiAgent, with every hook a no-op. Each hook, before
 * and after submit, BPM withdrawal, approval and abstaining, plus the in-approval return, returns
 * CommonResponse.success() without reading its arguments, so this bill gets no checks and no side
 * effects here.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * @Description 风险识别代理表BPM接口实现
 * @ClassNmae RiskIdentifiAgentBpmServiceImpl
 */
@Service("riskIdentifiAgent")
public class RiskIdentifiAgentBpmServiceImpl implements ICommonBusinessService{
    /**
     * A before hook can raise an objection by returning CommonResponse.error with a message, as
     * the settlement report hooks do; returning success here raises none.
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
     * Only this hook takes the extra sign argument, and it is ignored like the others.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
