/*
 * Handles workflow callbacks for master plan bills, each loading the plan by id through the master
 * plan service. Submit and approval stamp dates and the session user onto the plan and save it
 * with the false flag. The checks before abstention and before withdrawal ask the bill-type API
 * whether downstream bills reference this one, and return an error when that check fails.
 */
package com.lorlalio.business.plan.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.plan.bean.MaterialMasterPlanEntity;
import com.lorlalio.business.plan.service.IMaterialMasterPlanService;
import com.lorlalio.business.plan.service.IMaterialMasterPlanSubService;
import com.lorlalio.business.plan.service.IPlanChangeHisService;
import com.lorlalio.business.plan.service.IPlanChangeService;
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

@Service("materialMasterPlan")
public class PlanBpmCallbackServiceImpl implements ICommonBusinessService{
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IPlanChangeService planChangeService;

    @Autowired
    private IPlanChangeHisService planChangeHisService;

    @Autowired
    private IMaterialMasterPlanService materialMasterPlanService;

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IMaterialMasterPlanSubService materialMasterPlanSubService;

    @Autowired
    private SessionManager sessionManager;

    /**
     *
     * 〈功能描述〉：流程提交后回调
     * @param billId:表单数据对应id
     * @param state:表单状态
     * @param billTypeCode:单据类型编码
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Commit date and user come from the current session at callback time; the incoming state
        // and bill type code are not consulted.
        MaterialMasterPlanEntity entity = materialMasterPlanService.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        entity.setCommitDate(new Date());
        entity.setCommitUserCode(userContext.getUserCode());
        entity.setCommitUserName(userContext.getUserName());
        materialMasterPlanService.saveOrUpdate(entity,false);
        return CommonResponse.success("总计划审批回调处理成功！");
    }

    /**
     *
     * 〈功能描述〉：流程审批后回调
     * @param billId:表单数据对应id
     * @param state:表单状态，值为1时记录提交人信息
     * @param billTypeCode:单据类型编码
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        MaterialMasterPlanEntity entity = materialMasterPlanService.selectById(billId);
        // Every approval callback sets the effective date to now, whatever the state.
        entity.setEffectiveDate(new Date());
        // Only when state is 1 are the commit date and user also overwritten with the current time
        // and session user; a null state throws when unboxed for this comparison.
        if(state==1){
            UserContext userContext = sessionManager.getUserContext();
            entity.setCommitDate(new Date());
            entity.setCommitUserCode(userContext.getUserCode());
            entity.setCommitUserName(userContext.getUserName());
        }
        materialMasterPlanService.saveOrUpdate(entity,false);
        return CommonResponse.success("总计划审批回调处理成功！");
    }

    /**
     *
     * 〈功能描述〉：流程弃审前回调，校验单据是否被下游单据引用
     * @param billId:表单数据对应id
     * @param state:表单状态
     * @param billTypeCode:单据类型编码
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        MaterialMasterPlanEntity entity = materialMasterPlanService.selectById(billId);
        logger.info("物资总计划单据【billId-{}】,【billTypeCode-{}】执行弃审前校验！",billId, billTypeCode);
        // A failed check returns an error carrying the check's own message, so the caller sees the
        // reason; a passing check returns a fixed success message.
        CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode,billId);
        // The whole response is serialized to JSON with fastjson for the log, so its full content
        // appears at info level.
        logger.info("物资总计划单据【billId-{}】,【billTypeCode-{}】校验被下游单据引用结果：{}",new Object[]{billId,billTypeCode, JSONObject.toJSONString(resp)});
        if(!resp.isSuccess()){
          logger.info("物资总计划单据【billId-{}】,【billTypeCode-{}】执行弃审操作校验结束，未通过校验，原因：{}",new Object[]{billId,billTypeCode,resp.getMsg()});
          return CommonResponse.error(resp.getMsg());
        }
        return CommonResponse.success("总计划弃审回调处理成功！");
    }

    /**
     *
     * 〈功能描述〉：流程撤回前回调，校验单据是否被下游单据引用
     * @param billId:表单数据对应id
     * @param state:表单状态
     * @param billTypeCode:单据类型编码
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        MaterialMasterPlanEntity entity = materialMasterPlanService.selectById(billId);
        logger.info("物资总计划单据【billId-{}】,【billTypeCode-{}】执行撤回前校验！",billId, billTypeCode);
        // This is the same downstream-reference check as before abstention, here applied to
        // withdrawal; a failed check's message is returned as the error.
        CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode,billId);
        logger.info("物资总计划单据【billId-{}】,【billTypeCode-{}】校验被下游单据引用结果：{}",new Object[]{billId,billTypeCode, JSONObject.toJSONString(resp)});
        if(!resp.isSuccess()){
            logger.info("物资总计划单据【billId-{}】,【billTypeCode-{}】执行撤回操作校验结束，未通过校验，原因：{}",new Object[]{billId,billTypeCode,resp.getMsg()});
            return CommonResponse.error(resp.getMsg());
        }
        return CommonResponse.success("总计划撤回回调处理成功！");
    }
}
