/*
 * Holds the bill-lifecycle hooks for a return-visit record bill. afterApprovalProcessor checks
 * that the record is linked to a visit plan. If it is, the method stamps the record with the
 * current time and the session user's id and name, then saves it. Because the check comes before
 * any field is set, a refused record stays unmodified. Every other hook returns success with no
 * effect.
 */
package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.business.projectmanage.bean.ReturnVisitRecordEntity;
import com.lorlalio.business.projectmanage.service.IReturnVisitRecordService;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean "returnVisitRecord".
 */
@Service("returnVisitRecord")
public class ReturnVisitRecordBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IReturnVisitRecordService recordService;
    @Autowired
    private SessionManager sessionManager;

    /**
     * Returns success with no check, so submission is never refused by this hook.
     */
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
        // The user context is read before validation, so it is fetched even when the record is
        // refused.
        UserContext userContextCache = sessionManager.getUserContext();
        ReturnVisitRecordEntity entity = recordService.selectById(billId);
        // A record with no visitPlanId gets an error response, and nothing is stamped or saved.
        if (entity.getVisitPlanId() == null) {
            return CommonResponse.error("请先关联回访计划！");
        }
        // The commit date is the server clock at the moment this hook runs.
        entity.setCommitDate(new Date());
        entity.setCommitUser(userContextCache.getUserId());
        entity.setCommitUserName(userContextCache.getUserName());
        // Persists the loaded record with the three commit fields set, and its other fields keep
        // their loaded values.
        recordService.saveOrUpdate(entity);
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
