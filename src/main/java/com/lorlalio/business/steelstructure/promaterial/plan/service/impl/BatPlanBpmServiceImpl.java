/*
 * Supplies the workflow callbacks for bid plan bills. Only three hooks do any work. The withdraw
 * hook and the abandon-approval hook both let a plan in the waiting state through; for any other
 * plan they ask the bill type API whether the bill is referenced and refuse if it is. The
 * in-approval hook checks that a bid handler is set, and only for the plan sign. All other hooks
 * return success without reading or changing data.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.service.impl;

import com.lorlalio.business.pro.rmat.vo.BatPlanEnum;
import com.lorlalio.business.steelstructure.promaterial.plan.bean.BatPlanEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IBatPlanService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 招标计划流程业务
 */

@Service("promaterialBatPlan")
public class BatPlanBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Compared with the sign argument in beforeInApprovalBack; only a sign equal to this value
     * starts the bid handler check.
     */
    private static final String SIGN = "plan";

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBatPlanService batPlanService;
    /**
     * Submission is accepted without loading the plan.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

    /*
    撤回前回调
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        logger.info("------------\u64a4\u56de\u524d\u56de\u8c03------------");
        logger.info("billId:{},state:{},billTypeCode:{}",billId,state,billTypeCode);
        //待执行状态的计划直接放行
        BatPlanEntity batPlanEntity = batPlanService.selectById(billId);
        // The equals call is made on the enum value, so a null plan state does not count as
        // waiting and goes on to the reference check.
        if (BatPlanEnum.PLAN_STATE_WAIT.getPlanState().equals(batPlanEntity.getPlanState())) {
            return CommonResponse.success();
        }
        //检查单据是否被引用
        CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode, billId);
        // Logs the whole response object before it is judged.
        logger.info("\u68c0\u67e5\u7ed3\u679c\uff1a{}",resp);
        // Any unsuccessful checkQuote response, whatever its message, is replaced by this method's
        // own fixed error, so the workflow never sees the original reason.
        if(!resp.isSuccess()){
            return CommonResponse.error("\u5355\u636e\u88ab\u5f15\u7528\u4e0d\u80fd\u64a4\u56de\uff01");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批前回调
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode,String sign) {
        logger.info("-------------------\u5ba1\u6279\u524d\u56de\u8c03------------------------");
        logger.info("sign-->>{}",sign);
        // Calling equals on the constant keeps a null sign from throwing; any other sign,
        // including null, skips the check and succeeds.
        if(SIGN.equals(sign)){
            BatPlanEntity batPlanEntity = batPlanService.selectById(billId);
            //必须先指定招标经办人
            if(batPlanEntity==null||batPlanEntity.getTrusteesId()==null){
                // A plan that is not found and a plan with no trusteesId both get this same error
                // response.
                return CommonResponse.error("\u8bf7\u5148\u9009\u62e9\u62db\u6807\u7ecf\u529e\u4eba\uff01");
            }
        }
        return CommonResponse.success();
    }

    /**
     * Final approval is let through without checks; the line below only logs.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("-------------------\u7ec8\u5ba1\u5ba1\u6838\u524d\u56de\u8c03------------------------");
        return CommonResponse.success();
    }

    /**
     * Nothing is updated after approval.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

    /**
     * 弃审前回调
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("------------\u5f03\u5ba1\u524d\u4e8b\u4ef6\u56de\u8c03------------");
        logger.info("\u5f03\u5ba1\u524d\u4e8b\u4ef6\u56de\u8c03===billId:{},state:{},billTypeCode:{}",billId,state,billTypeCode);
        //待执行状态的计划直接放行
        BatPlanEntity batPlanEntity = batPlanService.selectById(billId);
        // The same rule as beforeHasBpmBack applies: approval of a waiting plan can be abandoned
        // without checking references.
        if (BatPlanEnum.PLAN_STATE_WAIT.getPlanState().equals(batPlanEntity.getPlanState())) {
            return CommonResponse.success();
        }
        //检查单据是否被引用
        CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("\u68c0\u67e5\u7ed3\u679c\uff1a{}",resp);
        if(!resp.isSuccess()){
            // Returns the same error text as the withdraw hook, so the two refusals cannot be told
            // apart by their message.
            return CommonResponse.error("\u5355\u636e\u88ab\u5f15\u7528\u4e0d\u80fd\u64a4\u56de\uff01");
        }
        return CommonResponse.success();
    }

    /**
     * Nothing runs after approval is abandoned.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
