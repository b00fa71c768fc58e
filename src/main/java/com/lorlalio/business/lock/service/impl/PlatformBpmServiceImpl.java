/*
 * Provides the workflow hooks for platform bills and is registered as the Spring bean "platform".
 * Each of the nine hooks ignores its arguments, reads and writes no data and returns a success
 * response. So submitting, recalling, rejecting, approving or abandoning approval of a platform
 * bill has no side effect here.
 */
package com.lorlalio.business.lock.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("platform")
public class PlatformBpmServiceImpl implements ICommonBusinessService {
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        //提交前
        return CommonResponse.success();
    }

    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        //提交后
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        //撤回前
        return CommonResponse.success();
    }

    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        //撤回后
        return CommonResponse.success();
    }

    /**
     * The extra sign argument is accepted but never read.
     */
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        //审批中驳回前
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        //审批终审前
        return CommonResponse.success();
    }

    /**
     * Final approval of a platform bill changes nothing. A platform's upload count is raised only
     * by the upload bill's approval hook.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        //审批终审后
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        //弃审前
        return CommonResponse.success();
    }

    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        //弃审后
        return CommonResponse.success();
    }
}
