/*
 * Serves as the workflow hook bean for purchase plan details. Every callback returns success
 * without reading or writing any data, so submit, rollback, approval and abstain all proceed
 * unchanged at the detail level. Declare-plan quantities are adjusted by the purchasePlan hook
 * instead.
 */
package com.lorlalio.business.promaterial.plan.service.impl;

import com.lorlalio.business.promaterial.plan.service.IDeclarePlanDetailService;
import com.lorlalio.business.promaterial.plan.service.IPurchasePlanService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: PurchasePlanDetailBpmServiceImpl bpm服务类
 */

@Service("purchasePlanDetail")
public class PurchasePlanDetailBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IDeclarePlanDetailService declarePlanDetailService;
    @Autowired
    private IPurchasePlanService purPlanService;

    /**
     * @description 提交前处理方法
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // No pre-submit check, so submission is never blocked here.
        return CommonResponse.success();
    }

    /**
     * @description 提交后处理方法
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Submitting does no quantity write-back at this level; the purchasePlan hook adjusts the
        // declare-plan details.
        return CommonResponse.success();
    }

    /**
     * @description 回退前处理方法
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * @description 回退后处理方法
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {

        // Rollback releases nothing here; releasing happens in the purchasePlan hook's
        // releaseDeclare.
        return CommonResponse.success();
    }

    /**
     * @description 审批中撤回前处理方法
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // The sign argument is not read, and the withdrawal always proceeds.
        return CommonResponse.success();
    }
    /**
     * @description 审批前处理方法
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * @description 审批后处理方法
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Approval finishes with no data change at the detail level.
        return CommonResponse.success();
    }

    /**
     * @description 作废前处理方法
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * @description 作废后处理方法
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abstaining releases nothing here; the purchasePlan hook handles that write-back.
        return CommonResponse.success();
    }

}
