/*
 * Holds the bill-lifecycle hooks for a return-visit plan bill. Only afterApprovalProcessor acts:
 * it stamps the plan with the current time and with the id and name of the session's current user,
 * then saves it. The user is read from SessionManager when the hook runs, so the stamp names
 * whichever user's context is active at that moment. All the other hooks return success
 * unconditionally.
 */
package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.business.projectmanage.bean.ReturnVisitPlanEntity;
import com.lorlalio.business.projectmanage.service.IReturnVisitPlanService;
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
 * Registered as the Spring bean "returnVisitPlan".
 */
@Service("returnVisitPlan")
public class ReturnVisitPlanBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IReturnVisitPlanService visitPlanService;
    @Autowired
    private SessionManager sessionManager;
    /**
     * Each instance gets its own logger, named after its runtime class.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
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
        // Logs at info level every time the hook fires, before any lookup.
        logger.info("开始审批------------");
        // The user context is fetched first, and its id and name fill the commit fields below.
        UserContext userContextCache = sessionManager.getUserContext();
        ReturnVisitPlanEntity returnVisitPlanEntity = visitPlanService.selectById(billId);
        // The commit date is the server clock at the moment this hook runs.
        returnVisitPlanEntity.setCommitDate(new Date());
        returnVisitPlanEntity.setCommitUser(userContextCache.getUserId());
        returnVisitPlanEntity.setCommitUserName(userContextCache.getUserName());
        // Saves the loaded plan with the three commit fields set, and its other fields are left as
        // loaded.
        visitPlanService.saveOrUpdate(returnVisitPlanEntity);
        // Returns success once the save has returned, because there are no validation paths here.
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
