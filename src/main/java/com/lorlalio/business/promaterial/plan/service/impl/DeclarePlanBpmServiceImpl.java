/*
 * Supplies the declare-plan hooks of the ICommonBusinessService callback interface and is
 * registered as bean declarePlan. Every hook returns CommonResponse.success() at once except
 * afterApprovalProcessor, which loads the bill by ID, stamps the current time as its approve time
 * and saves it back. afterSubmitProcessor also writes a log line.
 */
package com.lorlalio.business.promaterial.plan.service.impl;

import com.lorlalio.business.promaterial.plan.bean.DeclarePlanEntity;
import com.lorlalio.business.promaterial.plan.service.IDeclarePlanService;
import com.lorlalio.business.promaterial.plan.service.IPlanDetailService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 上报计划的业务回调类
 *
 */
@Service("declarePlan")
public class DeclarePlanBpmServiceImpl implements ICommonBusinessService {

    /**
     * The logger is bound to the runtime class, so log lines show this class name.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IDeclarePlanService declarePlanService;

    @Autowired
    private IPlanDetailService planDetailService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // No pre-submit check is done, so submission is never blocked here.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // This only logs; the submitted bill is not read or changed.
        logger.info("------------DeclarePlanBpmServiceImpl.afterSubmitProcessor提交后回调------------>");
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
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer currState, String billTypeCode) {
        // Returning success lets approval go ahead with no check.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer currState, String billTypeCode) {
        //记录审批时间
        DeclarePlanEntity declarePlanEntity = declarePlanService.getById(billId);
        // Uses the server clock at the moment this callback runs.
        declarePlanEntity.setApproveTime(new Date());
        // Passing the entity picks the saveOrUpdate inherited from IBaseService, not the VO
        // overload declared in IDeclarePlanService, so the loaded entity with its new approve time
        // is what gets persisted.
        declarePlanService.saveOrUpdate(declarePlanEntity);

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer currState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer currState, String billTypeCode) {
        return CommonResponse.success();
    }

}
