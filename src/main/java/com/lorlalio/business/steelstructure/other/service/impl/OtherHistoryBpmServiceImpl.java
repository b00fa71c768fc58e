package com.lorlalio.business.steelstructure.other.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * @ClassName OtherHistoryBpmServiceImpl
 * @desc 钢构其他履约台账service
 */
@Service("otherHistory")
public class OtherHistoryBpmServiceImpl implements ICommonBusinessService {


    /**
     * 提交前
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // All hooks of this ledger bill return success without reading billId. Submit, approval
        // and rollback are never blocked here.
        return CommonResponse.success();
    }

    /**
     * 提交后
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 回写前
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 回写后
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批回退前
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @param sign
     * @return
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // sign is ignored, so rollback during approval always goes ahead.
        return CommonResponse.success();
    }

    /**
     * 前处理器
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 后处理器
     *
     * @param billId
     * @return
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // There is no write-back on approval, so no record outside the bill itself changes.
        return CommonResponse.success();
    }

    /**
     * 弃审前处理器
     *
     * @param billId
     * @return
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Un-approval needs no undo step, since afterApprovalProcessor changed nothing.
        return CommonResponse.success();
    }

    /**
     * 弃审后处理器
     *
     * @param billId
     * @return
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


}
