/*
 * Workflow hooks for the header bill, registered as the Spring bean temporaryUseApply. Each hook
 * returns CommonResponse.success() with no side effect, except beforeAbstainingProcessor. That
 * hook loads the bill through the header service and refuses the withdrawal when its recordFlag
 * equals 1. A refusal is reported as an error response and not as an exception.
 */
package com.lorlalio.business.temporary.useapply.service.impl;

import com.lorlalio.business.temporary.useapply.bean.TemporaryUseApplyEntity;
import com.lorlalio.business.temporary.useapply.service.ITemporaryUseApplyService;
import com.lorlalio.business.temporary.userecord.service.ITemporaryUseRecordSubService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("temporaryUseApply")
public class TemporaryUseApplyBpmServiceImpl implements ICommonBusinessService {
    /**
     * Header service, which beforeAbstainingProcessor uses to load the bill by its id.
     */
    @Autowired
    private ITemporaryUseApplyService service;
    @Autowired
    private ITemporaryUseRecordSubService detailedService;
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // No check runs before submit; the hook only reports success.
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
        // Loads the header by billId to read recordFlag. For example, a flag of null or 0 falls
        // through to success, while 1 returns the error.
        TemporaryUseApplyEntity applyEntity = service.selectById(billId);
        // a bill already referenced downstream may not be withdrawn
        if (null != applyEntity.getRecordFlag() && 1 == applyEntity.getRecordFlag()) {
            return CommonResponse.error("申请单被下游单据引用，不允许撤回!");
        }
        // Reached when the flag is null or any value other than 1.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
