package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.service.IProjectSetService;
import com.lorlalio.foundation.share.api.IProjectSetApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring registers this class under the bean name "projectSet", so that name must stay unique in
 * the application context. No hook here reads billId, state or billTypeCode.
 */
@Service("projectSet")
public class ProjectSetBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IProjectSetService service;
    @Autowired
    private IProjectSetApi iProjectSetApi;

    /**
     * 提交前校验
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // This always returns success, so submission is never refused here, whatever the bill's
        // state.
        return CommonResponse.success();
    }

    /**
     * 提交后数据处理
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Nothing is written after submission, so the bill keeps whatever state the caller left it
        // in.
        return CommonResponse.success();
    }

    /**
     * 处理前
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
     * 处理后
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
     * 审批中回退
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @param sign
     * @return
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // sign is ignored like the other arguments, so rollback during approval is never refused
        // here.
        return CommonResponse.success();
    }

    /**
     * 审批前处理
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批后处理
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // No follow-up work runs when approval finishes; other bills are not touched.
        return CommonResponse.success();
    }

    /**
     * 弃审前
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Unlike the quote bill's hook, no check against other bills on the same contract runs
        // before un-approval.
        return CommonResponse.success();
    }

    /**
     * 弃审结束
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
