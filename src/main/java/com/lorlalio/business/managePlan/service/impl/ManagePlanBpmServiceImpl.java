/*
 * Workflow callbacks for the plan bill, registered under the bean name managePlan. Most hooks
 * accept unconditionally by returning success. Withdrawal and un-approval both ask billTypeApi
 * whether the bill is referenced by downstream bills, and if it is they refuse with that check's
 * message. Un-approval also refuses first when the plan is in the changing or changed state. After
 * approval, the plan's effective date is set to the current time and saved.
 */
package com.lorlalio.business.managePlan.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.managePlan.bean.ManagePlanEntity;
import com.lorlalio.business.managePlan.service.IManagePlanService;
import com.lorlalio.business.plan.vo.PlanVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("managePlan")
public class ManagePlanBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Answers whether a bill is referenced by downstream bills.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Loads plans by bill id and saves the effective date after approval.
     */
    @Autowired
    private IManagePlanService planService;


    /**
     * No pre-submit check, so submission always proceeds.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer billState, String billType) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer billState, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer billState, String billType) {
        ManagePlanEntity entity = planService.selectById(billId);

        logger.info("分包总计划单据【billId-{}】,【billTypeCode-{}】执行撤回前校验！", billId, billType);
        // Any unsuccessful result blocks the withdrawal, and its message is passed back unchanged.
        CommonResponse<String> resp = billTypeApi.checkQuote(billType, billId);
        logger.info("分包总计划单据【billId-{}】,【billTypeCode-{}】校验被下游单据引用结果：{}", billId, billType, JSONObject.toJSONString(resp));
        if (!resp.isSuccess()) {
            logger.info("分包总计划单据【billId-{}】,【billTypeCode-{}】执行撤回操作校验结束，未通过校验，原因：{}", billId, billType, resp.getMsg());
            return CommonResponse.error(resp.getMsg());
        }
        return CommonResponse.success("总计划撤回成功！");
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer billState, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer billState, String billType, String billNum) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer billState, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer billState, String billType) {
        ManagePlanEntity entity = planService.selectById(billId);
        // The effective date is the server time at which this approval callback runs.
        entity.setEffectiveDate(new Date());
        // Only the effective date has changed before this save.
        planService.saveOrUpdate(entity, false);
        return CommonResponse.success("总计划审批回调处理成功！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer billState, String billType) {
        ManagePlanEntity entity = planService.selectById(billId);
        // If no plan is found, the state checks are skipped and only the reference check decides.
        if(entity != null) {
            // The state checks run before the remote reference check, so a changing or changed
            // plan is refused without calling billTypeApi.
            if(entity.getChangeState() == PlanVO.PLAN_CHANGE_STATE_CHANGING) {
                return CommonResponse.error("变更中单据无法撤回");
            }
            if(entity.getChangeState() == PlanVO.PLAN_CHANGE_STATE_CHANGED) {
                return CommonResponse.error("已变更单据无法撤回");
            }
        }

        logger.info("分包总计划单据【billId-{}】,【billTypeCode-{}】执行弃审前校验！", billId, billType);
        // This is the same reference check as for withdrawal, so a referenced plan cannot be
        // un-approved.
        CommonResponse<String> resp = billTypeApi.checkQuote(billType, billId);
        logger.info("分包总计划单据【billId-{}】,【billTypeCode-{}】校验被下游单据引用结果：{}", billId, billType, JSONObject.toJSONString(resp));
        if (!resp.isSuccess()) {
            logger.info("分包总计划单据【billId-{}】,【billTypeCode-{}】执行弃审操作校验结束，未通过校验，原因：{}", billId, billType, resp.getMsg());
            return CommonResponse.error(resp.getMsg());
        }

        return CommonResponse.success("总计划弃审回调处理成功！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer billState, String billType) {
        // No follow-up work after un-approval.
        return CommonResponse.success();
    }
}
