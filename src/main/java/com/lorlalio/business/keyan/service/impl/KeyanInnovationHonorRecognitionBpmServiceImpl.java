package com.lorlalio.business.keyan.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as "keyanInnovationHonorRecognition", which differs from
 * "keyanInnovationHonorRecognitionService" on the CRUD service. Spring bean names must be unique
 * within one context, so the two cannot share a name.
 */
@Service("keyanInnovationHonorRecognition")
public class KeyanInnovationHonorRecognitionBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * 提交前处理类
     *
     * @param billId       数据ID
     * @param state        数据状态
     * @param billTypeCode 业务标识
     * @return
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Always returns success and reads no argument, so this hook never stops a submission.
        return CommonResponse.success();
    }

    /**
     * 提交后处理类
     *
     * @param billId       数据ID
     * @param state        数据状态
     * @param billTypeCode 业务标识
     * @return
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 有审批流撤回前处理类
     *
     * @param billId       数据ID
     * @param state        数据状态
     * @param billTypeCode 业务标识
     * @return
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Withdrawal is accepted for any billId and state, even null ones, because neither is
        // checked.
        return CommonResponse.success();
    }

    /**
     * 有审批流撤回后处理类
     *
     * @param billId       数据ID
     * @param state        数据状态
     * @param billTypeCode 业务标识
     * @return
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批中回退前置处理类
     *
     * @param billId       表单数据ID
     * @param state        数据状态
     * @param billTypeCode 业务标识
     * @param sign         标识
     * @return
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // The sign argument is ignored too, so every rollback during approval passes.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * As with the approval hook above, every bill passes without being looked up.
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
     * Abstaining hooks also return success unconditionally.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
