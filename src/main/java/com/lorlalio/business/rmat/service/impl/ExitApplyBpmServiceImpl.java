/*
 * Reacts to workflow events on an exit application bill; only the approval and withdrawal hooks do
 * any work, and the rest return success. Both load the bill by id and ask the coordination
 * settings whether the bill's organization works with suppliers. If it does, approval fetches an
 * access token into a header map and pushes the bill to the supplier side, and withdrawal pushes a
 * delete. Otherwise, withdrawal is refused once any exit bill cites this application. A failed
 * token or push response is returned unchanged, which ends the hook before any later step runs.
 */
package com.lorlalio.business.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.rmat.bean.ExitApplyEntity;
import com.lorlalio.business.rmat.bean.ExitEntity;
import com.lorlalio.business.rmat.service.CommonSupportService;
import com.lorlalio.business.rmat.service.ICoordinationSetService;
import com.lorlalio.business.rmat.service.IExitApplyService;
import com.lorlalio.business.rmat.service.IExitService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("exitApply")
public class ExitApplyBpmServiceImpl implements ICommonBusinessService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Loads and saves exit applications and performs the supplier-side push and delete calls.
     */
    @Autowired
    private IExitApplyService service;

    @Autowired
    private CommonSupportService commonSupportService;

    /**
     * Answers, per organization id, whether supplier coordination is on; both working hooks branch
     * on this answer.
     */
    @Autowired
    private ICoordinationSetService coordinationSetService;

    /**
     * Used only to find exit bills whose applyId points at an application being withdrawn.
     */
    @Autowired
    private IExitService exitService;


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

    /**
     * After approval, a coordinated bill is pushed to the supplier side and then saved; a bill
     * without coordination is left untouched.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        ExitApplyEntity exitApplyEntity = service.selectById(billId);
        // A false answer skips the whole block, so no push happens and nothing is saved.
        Boolean falg =coordinationSetService.querySupplyByOrgId(exitApplyEntity.getOrgId());
        if(falg){
            Map<String, String> headers = new HashMap<>();
            // The token call fills the passed map with request headers, and the same map then goes
            // to the push call.
            CommonResponse<String> tokenres = commonSupportService.getAccessToken(headers);
            if (!tokenres.isSuccess()) {
                return tokenres;
            }
            // Only the header names are logged, not their values.
            logger.info("获取供方token--" + headers.keySet());
            CommonResponse<String> pushres = service.pushConfirmEntity(headers, exitApplyEntity);
            logger.info("获取推送供方结果--" + JSONObject.toJSONString(pushres));
            if (!pushres.isSuccess()) {
                return pushres;
            }
            // Runs only when the callback state equals the committed state code. In that case the
            // current user id is stored as text as the committing user, and a confirm flag of 2 is
            // reset to 0.
            if(BillStateEnum.COMMITED_STATE.getBillStateCode() == state){
                exitApplyEntity.setCommitId(InvocationInfoProxy.getUserid().toString());
                if(2 == exitApplyEntity.getConfirmFlag()){
                    exitApplyEntity.setConfirmFlag(0);
                }
            }
            // Runs for any state once the push has succeeded; the entity carries changes only when
            // the state check matched.
            service.saveOrUpdate(exitApplyEntity, false);
        }

        return CommonResponse.success();
    }

    /**
     * Checks a withdrawal before it happens and returns an error instead of success when it must
     * not proceed.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        ExitApplyEntity exitApplyEntity = service.selectById(billId);
        Boolean falg =coordinationSetService.querySupplyByOrgId(exitApplyEntity.getOrgId());
        if(falg){
            // Per its message, a confirm flag of 1 means the supplier has already confirmed; it
            // blocks the withdrawal before any remote call is made.
            if(exitApplyEntity.getConfirmFlag() == 1){
                return CommonResponse.error("退场申请供方已确认不支持撤回!");
            }
            Map<String, String> headers = new HashMap<>();
            CommonResponse<String> tokenres = commonSupportService.getAccessToken(headers);
            if (!tokenres.isSuccess()) {
                return tokenres;
            }
            logger.info("获取供方token--" + headers.keySet());
            // Asks the supplier side to drop the application; a failure response is returned
            // unchanged.
            CommonResponse<String> pushres = service.pushDelete(headers, exitApplyEntity);
            logger.info("获取推送供方结果--" + pushres);
            if (!pushres.isSuccess()) {
                return pushres;
            }
        }else {
            // Without coordination the check is local: any exit bill whose applyId equals this
            // application's id blocks the withdrawal, and an empty list lets it pass.
            LambdaQueryWrapper<ExitEntity> lambda = Wrappers.lambdaQuery();
            lambda.eq(ExitEntity::getApplyId,exitApplyEntity.getId());
            List<ExitEntity> exitEntityList = exitService.list(lambda);
            if(CollectionUtils.isNotEmpty(exitEntityList)){
                return CommonResponse.error("退场申请单已被退场单引用不支持撤回!");
            }
        }

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
