/*
 * Plugs stuff-record bills into the framework's bill-state workflow through the
 * ICommonBusinessService hooks that run before and after submit, withdrawal, in-approval return,
 * approval and abstaining. Only the after-withdrawal and after-approval hooks do any work: each
 * writes the new state onto the record and onto evaluation detail rows. Every other hook returns
 * success unchanged, so the workflow carries on.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.expert.mapper.StuffEvaluationDetailMapper;
import com.lorlalio.business.tender.stuff.mapper.StuffRecordMapper;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as the bean named stuffRecord rather than under a name derived from the class, so a
 * lookup by that name gets these hooks.
 */
@Service("stuffRecord")
public class StuffRecordBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    StuffRecordMapper recordMapper;
    @Autowired
    StuffEvaluationDetailMapper stuffEvaluationDetailMapper;
    @Autowired
    private SessionManager sessionManager;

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
        recordMapper.updateBillState(billId,state);
        // The detail update is keyed by the session user's employee id, not by billId, so it needs
        // a user context in the current session.
        stuffEvaluationDetailMapper.updateState(sessionManager.getUserContext().getEmployeeId(), state);
        return CommonResponse.success();
    }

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
        // These are the same two writes as in afterHasBpmBack, in the same order: the record's
        // bill state first, then the session user's evaluation details.
        recordMapper.updateBillState(billId,state);
        stuffEvaluationDetailMapper.updateState(sessionManager.getUserContext().getEmployeeId(), state);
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
