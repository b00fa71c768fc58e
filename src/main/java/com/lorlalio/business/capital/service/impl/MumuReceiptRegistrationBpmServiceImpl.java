/*
 * Receipt-registration bills are hooked into an approval workflow through ICommonBusinessService
 * callbacks, each taking a bill id, a state and a bill type code and returning a CommonResponse
 * that lets the step pass or stops it. The submit and approval callbacks, when state is 1, need at
 * least one sub row whose pid equals the bill id. The abstain callbacks refuse when the bill's
 * registered organisation has a registration created later. Each callback queries the two injected
 * services afresh and keeps no state of its own.
 */
package com.lorlalio.business.capital.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.capital.bean.MumuReceiptRegistrationEntity;
import com.lorlalio.business.capital.bean.MumuReceiptregistrationSubEntity;
import com.lorlalio.business.capital.service.IMumuReceiptRegistrationService;
import com.lorlalio.business.capital.service.IMumuReceiptregistrationSubService;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean is registered under this explicit name rather than the default one built from the class
 * name.
 */
@Service("mumuReceiptRegistration")
public class MumuReceiptRegistrationBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IMumuReceiptRegistrationService registrationService;
    /**
     * Sub rows point to their parent bill through the pid column, which every state-1 check below
     * filters on.
     */
    @Autowired
    private IMumuReceiptregistrationSubService subService;

    /**
     * 提交前回调：直审时要求存在实缴收款信息
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state , String billTypeCode) {
        logger.info("提交前回调！");
        // Comparing the Integer with 1 unboxes it, so a null state throws NullPointerException;
        // any value other than 1 skips the check and succeeds.
        if (state == 1){
            logger.info("进入直审！");
            QueryWrapper<MumuReceiptregistrationSubEntity> queryWrapper = new QueryWrapper<>();
            // The whole list for the pid is loaded only to test if it is empty, so bill 42 with no
            // pid=42 rows gets the error response.
            queryWrapper.eq("pid",billId);
            List<MumuReceiptregistrationSubEntity> list = subService.list(queryWrapper);
            if (CollectionUtils.isNotEmpty(list)){
                return CommonResponse.success("审批前校验通过 ！");
            }else {
                return CommonResponse.error("提交失败 请填写实缴收款信息");
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state , String billTypeCode) {
        logger.info("提交完回调 ！");
        // The bill is loaded here just for the log line; the outcome rests only on the sub-row
        // check below.
        MumuReceiptRegistrationEntity entity = registrationService.selectById(billId);
        logger.info("单据审批回调 : {}", JSONObject.toJSONString(entity));
        if (state == 1){
            logger.info("进入直审");
            QueryWrapper<MumuReceiptregistrationSubEntity> query = new QueryWrapper<>();
            query.eq("pid",billId);
            List<MumuReceiptregistrationSubEntity> list = subService.list(query);
            if (CollectionUtils.isNotEmpty(list)){
                return CommonResponse.success("审批前校验通过！");
            }else {
                return CommonResponse.error("请填写实缴收款信息！");
            }
        }
        return CommonResponse.success();
    }

    /**
     * The three back callbacks that follow always succeed and never block the step.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state , String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId,Integer state , String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * 终审审核前回调
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state , String billTypeCode) {
        logger.info("提交完回调 ！");
        MumuReceiptRegistrationEntity entity = registrationService.selectById(billId);
        logger.info("单据审批回调 : {}", JSONObject.toJSONString(entity));
        // This runs the same sub-row check as submit, so final approval is still stopped if the
        // sub rows were removed after submitting.
        if (state == 1){
            logger.info("进入直审");
            QueryWrapper<MumuReceiptregistrationSubEntity> query = new QueryWrapper<>();
            query.eq("pid",billId);
            List<MumuReceiptregistrationSubEntity> list = subService.list(query);
            if (CollectionUtils.isNotEmpty(list)){
                return CommonResponse.success("审批前校验通过！");
            }else {
                return CommonResponse.error("请填写实缴收款信息！");
            }
        }
        return CommonResponse.success();
    }

    /**
     * 终审审核后回调
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId,Integer state ,  String billTypeCode) {
        logger.info("终审审核完回调 ！");
        MumuReceiptRegistrationEntity entity = registrationService.selectById(billId);
        logger.info("单据审批回调 : {}", JSONObject.toJSONString(entity));
        // After final approval the same check runs once more, and its error response is returned
        // under the same rule.
        if (state == 1){
            logger.info("进入直审");
            QueryWrapper<MumuReceiptregistrationSubEntity> query = new QueryWrapper<>();
            query.eq("pid",billId);
            List<MumuReceiptregistrationSubEntity> list = subService.list(query);
            if (CollectionUtils.isNotEmpty(list)){
                return CommonResponse.success("审批前校验通过！");
            }else {
                return CommonResponse.error("请填写实缴收款信息！");
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state , String billTypeCode) {
        logger.info("弃审前时间回调");
        MumuReceiptRegistrationEntity entity = registrationService.selectById(billId);
        logger.info("根据id会的资本金对象"+JSONObject.toJSONString(entity));
        QueryWrapper<MumuReceiptRegistrationEntity> queryWrapper = new QueryWrapper<>();
        // The filter uses register_org_id on the query side, read from getRegisteredOrgId on the
        // loaded bill.
        queryWrapper.eq("register_org_id",entity.getRegisteredOrgId());
        // createTime is turned into a yyyy-MM-dd HH:mm:ss string, so the comparison works to the
        // second. With a bill created at 10:00:00, one made at 10:00:05 blocks the step, while one
        // from the same second does not. The strict greater-than also keeps the bill itself out of
        // the result.
        queryWrapper.gt("create_time", DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss",entity.getCreateTime()));
        List<MumuReceiptRegistrationEntity> list = registrationService.list(queryWrapper);
        // Any later registration for the same organisation stops the withdrawal.
        if (CollectionUtils.isNotEmpty(list)){
            return CommonResponse.error("弃审前事件回调，撤回失败，当前申请组织下有新的审批单据！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state , String billTypeCode) {
        logger.info("审弃后事件回调");
        // After abstaining, the same newer-registration check runs again and returns the same
        // error text.
        MumuReceiptRegistrationEntity entity = registrationService.selectById(billId);
        QueryWrapper<MumuReceiptRegistrationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("register_org_id",entity.getRegisteredOrgId());
        queryWrapper.gt("create_time", DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss",entity.getCreateTime()));
        List<MumuReceiptRegistrationEntity> list = registrationService.list(queryWrapper);
        if (CollectionUtils.isNotEmpty(list)){
            return CommonResponse.error("弃审前事件回调，撤回失败，当前申请组织下有新的审批单据！");
        }
        return CommonResponse.success();
    }
}
