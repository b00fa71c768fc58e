/*
 * Handles the workflow callbacks for the material master plan bill. Submit and approval callbacks
 * reload the bill by id, stamp dates and the current session user onto it, and save it back
 * through IMasterPlanService. The withdraw and abstain callbacks return an error that blocks the
 * action when billTypeApi.checkQuote reports a failure for the bill type code and id. Abstain is
 * also refused for bills whose change state is changing or changed. The remaining hooks return
 * success without doing anything.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.steelstructure.promaterial.plan.bean.MasterPlanEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IMasterPlanService;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.MasterPlanVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under this explicit bean name instead of the default name derived from the class.
 */
@Service("promaterialMasterPlan")
@SuppressWarnings("all")
public class MasterPlanBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IMasterPlanService masterPlanService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer formType, String billCode) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer billState, String billCode) {
        // Reloads the stored bill so the commit fields are written onto its current saved state.
        MasterPlanEntity _entity = masterPlanService.selectById(billId);
        // The commit user is whoever holds the session when this callback runs, not necessarily
        // the bill's creator.
        UserContext userContext = sessionManager.getUserContext();
        _entity.setCommitDate(new Date());
        _entity.setCommitUserCode(userContext.getUserCode());
        _entity.setCommitUserName(userContext.getUserName());
        masterPlanService.saveOrUpdate(_entity, false);
        return CommonResponse.success("总计划审批回调处理成功！");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer billState, String billCode) {
        MasterPlanEntity masterPlan = masterPlanService.selectById(billId);
        logger.info("物资总计划单据【billId-{}】,【billTypeCode-{}】执行撤回前校验！", billId,billCode);
        // The bill type code and id are passed to checkQuote. Any non-success response blocks the
        // withdrawal, and its message is returned unchanged to the caller.
        CommonResponse<String> resp = billTypeApi.checkQuote(billCode,billId);
        logger.info("物资总计划单据【billId-{}】,【billTypeCode-{}】校验被下游单据引用结果：{}", billId,billCode, JSONObject.toJSONString(resp));
        if (!resp.isSuccess()) {
            logger.info("物资总计划单据【billId-{}】,【billTypeCode-{}】执行撤回操作校验结束，未通过校验，原因：{}", billId, billCode, resp.getMsg());
            return CommonResponse.error(resp.getMsg());
        }
        return CommonResponse.success("总计划撤回回调处理成功！");
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer billState, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer billState, String billCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer billState, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer billState, String billCode) {
        MasterPlanEntity entity = masterPlanService.selectById(billId);
        // The effective date is set on every approval callback, whatever the state.
        entity.setEffectiveDate(new Date());
        // billState is unboxed here, so a null value throws NullPointerException. When billState
        // is 1, the effective date, commit date, user code and user name are all set. Any other
        // value sets only the effective date.
        if(billState == 1){
            UserContext userContext = sessionManager.getUserContext();
            entity.setCommitDate(new Date());
            entity.setCommitUserCode(userContext.getUserCode());
            entity.setCommitUserName(userContext.getUserName());
        }
        masterPlanService.saveOrUpdate(entity,false);
        return CommonResponse.success("总计划审批回调处理成功！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer billState, String billCode) {
        MasterPlanEntity masterPlan = masterPlanService.selectById(billId);
        // If no bill exists for the id, the change-state checks are skipped and only the quote
        // check runs.
        if(masterPlan!=null){
            // The change state is tested before the quote check, so a bill being changed or
            // already changed is refused with its own message and checkQuote is never called.
            if(masterPlan.getChangeState() == MasterPlanVO.PLAN_CHANGE_STATE_CHANGING){
                return CommonResponse.error("变更中单据无法撤回");
            }else if(masterPlan.getChangeState() == MasterPlanVO.PLAN_CHANGE_STATE_CHANGED){
                return CommonResponse.error("已变更单据无法撤回");
            }
        }
        logger.info("物资总计划单据【billId-{}】,【billTypeCode-{}】执行弃审前校验！", billId,billCode);
        // This is the same downstream quote check used for withdrawal, logged under the abstain
        // wording.
        CommonResponse<String> resp = billTypeApi.checkQuote(billCode,billId);
        logger.info("物资总计划单据【billId-{}】,【billTypeCode-{}】校验被下游单据引用结果：{}", billId,billCode, JSONObject.toJSONString(resp));
        if (!resp.isSuccess()) {
            logger.info("物资总计划单据【billId-{}】,【billTypeCode-{}】执行弃审操作校验结束，未通过校验，原因：{}", billId, billCode, resp.getMsg());
            return CommonResponse.error(resp.getMsg());
        }
        return CommonResponse.success("总计划弃审回调处理成功！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer billState, String billCode) {
        // Nothing is undone or updated after an abstain.
        return CommonResponse.success();
    }
}
