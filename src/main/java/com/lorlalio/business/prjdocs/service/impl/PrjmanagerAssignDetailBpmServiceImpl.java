/*
 * Workflow hook bean for the manager-assignment detail bill type, registered as
 * prjmanagerAssignDetail. It implements every ICommonBusinessService callback for submit,
 * HasBpmBack, InApprovalBack, approval and abstaining, and each one returns
 * CommonResponse.success() immediately. It holds no fields and writes nothing. In particular, it
 * does not perform the project update that the prjmanagerAssign hook makes after approval.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

@Service("prjmanagerAssignDetail")
public class PrjmanagerAssignDetailBpmServiceImpl implements ICommonBusinessService {
    /**
     * Submit passes with no check from this hook.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state,String billTypeCode) {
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

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode,String sign) {
        return CommonResponse.success();
    }

    /**
     * Even when a rollback reports an end flag or extra values, nothing is recorded and success
     * comes back.
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state,String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * No write-back happens after approval for this bill type.
     */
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
