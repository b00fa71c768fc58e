/*
 * Workflow hook bean for the performance-handover bill, registered as prjperfHandover. It
 * implements each ICommonBusinessService callback, before and after submit, HasBpmBack,
 * InApprovalBack, approval and abstaining. Every callback returns CommonResponse.success() at
 * once, so the hook adds no condition and no side effect at any stage. It keeps no fields, which
 * means no call depends on an earlier one.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

@Service("prjperfHandover")
public class PrjperfHandoverBpmServiceImpl implements ICommonBusinessService {
    /**
     * Before submit it answers success without inspecting the bill.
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

    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state,String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * After approval nothing is written back, unlike the manager-assign hook.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The last hook behaves like the rest and simply returns success.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
