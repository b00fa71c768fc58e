/*
 * Spring service bean named "plan" that implements the bill-state workflow hooks for plan bills.
 * Six of the nine hooks return success without doing anything. Before a withdrawal or an abstain,
 * billTypeApi.checkQuote reports whether downstream bills reference this bill, and a failed check
 * is returned as an error carrying the same message. Abstain also first rejects bills whose change
 * state is changing or changed. After approval, the bill's effective date is set to the current
 * time and the bill is saved.
 */
package com.lorlalio.business.plan.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.plan.bean.PlanEntity;
import com.lorlalio.business.plan.service.IPlanService;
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

@Service("plan")
public class PlanBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IPlanService planService;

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
        PlanEntity e = planService.selectById(billId);
        logger.info("分包总计划单据【billId-{}】,【billTypeCode-{}】执行撤回前校验！", billId, billTypeCode);
        CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("分包总计划单据【billId-{}】,【billTypeCode-{}】校验被下游单据引用结果：{}", billId, billTypeCode, JSONObject.toJSONString(resp));
        // A new error response is built with the check's message, so the caller gets the reason
        // text but not the original response object.
        if(!resp.isSuccess()){
            logger.info("分包总计划单据【billId-{}】,【billTypeCode-{}】执行撤回操作校验结束，未通过校验，原因：{}", billId, billTypeCode, resp.getMsg());
            return CommonResponse.error(resp.getMsg());
        }
        return CommonResponse.success("总计划撤回成功！");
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
        PlanEntity e = planService.selectById(billId);
        e.setEffectiveDate(new Date());
        planService.saveOrUpdate(e, false);
        return CommonResponse.success("总计划审批回调处理成功！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        PlanEntity e = planService.selectById(billId);
        if(e!=null){
            // The two states are tested separately so each refusal gets its own message.
            if(e.getChangeState() == PlanVO.PLAN_CHANGE_STATE_CHANGING){
                return CommonResponse.error("变更中单据无法撤回");
            }
            if(e.getChangeState() == PlanVO.PLAN_CHANGE_STATE_CHANGED){
                return CommonResponse.error("已变更单据无法撤回");
            }
        }
        logger.info("分包总计划单据【billId-{}】,【billTypeCode-{}】执行弃审前校验！", billId, billTypeCode);
        CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("分包总计划单据【billId-{}】,【billTypeCode-{}】校验被下游单据引用结果：{}", billId, billTypeCode, JSONObject.toJSONString(resp));
        if(!resp.isSuccess()){
            logger.info("分包总计划单据【billId-{}】,【billTypeCode-{}】执行弃审操作校验结束，未通过校验，原因：{}", billId, billTypeCode, resp.getMsg());
            return CommonResponse.error(resp.getMsg());
        }
        return CommonResponse.success("总计划弃审回调处理成功！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
