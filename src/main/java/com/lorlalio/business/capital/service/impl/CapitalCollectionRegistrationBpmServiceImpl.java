/*
 * Implements the framework's bill lifecycle callbacks for capital collection registration bills,
 * and each callback answers with a success or error CommonResponse. The submit and final-approval
 * callbacks run a check only when state is 1: at least one sub-row whose pid equals the bill id
 * must exist in the sub-record table. The two abandon-approval callbacks load the bill and fail
 * when any registration of the same register org was created after it. The back callbacks succeed
 * without reading anything. No state is kept between calls, so every check reads the database
 * again.
 */
package com.lorlalio.business.capital.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.capital.bean.CapitalCollectionRegistrationEntity;
import com.lorlalio.business.capital.bean.CapitalCollectionRegistrationSubEntity;
import com.lorlalio.business.capital.service.ICapitalCollectionRegistrationService;
import com.lorlalio.business.capital.service.ICapitalCollectionRegistrationSubService;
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
 * The bean name is how this handler is registered in the Spring context, so renaming it changes
 * the name under which this class is found.
 */
@Service("capitalCollectionRegistration")
public class CapitalCollectionRegistrationBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Main bill table access, used to load a bill by id and to search for other bills of the same
     * register org.
     */
    @Autowired
    private ICapitalCollectionRegistrationService capitalCollectionRegistrationService;
    /**
     * Sub-record table access, where each sub-row points to its bill through the pid column.
     */
    @Autowired
    private ICapitalCollectionRegistrationSubService capitalCollectionRegistrationSubService;

    /**
     * Queries sub-rows only when state is 1, and succeeds only if at least one exists. Any other
     * state passes without a query. state is unboxed for the comparison, so it must not be null.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("提交前回调！");
        if(state ==1) {
            logger.info("进入直审！");
            QueryWrapper<CapitalCollectionRegistrationSubEntity> query = new QueryWrapper<>();
            // Example: bill 42 with two rows whose pid is 42 gives a two-element list and a
            // success. With no rows the list is empty and the error asks for the paid-in
            // collection details.
            query.eq("pid",billId);
            List<CapitalCollectionRegistrationSubEntity> list = capitalCollectionRegistrationSubService.list(query);
            if(CollectionUtils.isNotEmpty(list)){
                return CommonResponse.success("审批前校验通过！");
            } else {
                return CommonResponse.error("提交失败，请填写实缴收款信息！");
            }
        }
        return CommonResponse.success();
    }

    /**
     * Runs the same state-1 sub-row check as before submit, but first loads the bill and logs it
     * as JSON. The loaded entity is only logged and plays no part in the decision.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("提交完回调！");
        CapitalCollectionRegistrationEntity e = capitalCollectionRegistrationService.selectById(billId);
        logger.info("单据审批回调：{}", JSONObject.toJSONString(e));
        if(state ==1) {
            logger.info("进入直审！");
            QueryWrapper<CapitalCollectionRegistrationSubEntity> query = new QueryWrapper<>();
            query.eq("pid",billId);
            List<CapitalCollectionRegistrationSubEntity> list = capitalCollectionRegistrationSubService.list(query);
            if(CollectionUtils.isNotEmpty(list)){
                return CommonResponse.success("审批前校验通过！");
            } else {
                return CommonResponse.error("提交失败，请填写实缴收款信息！");
            }
        }
        return CommonResponse.success();
    }

    /**
     * The has-BPM back callbacks and the in-approval back callback accept every request for this
     * bill type.
     */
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

    /**
     * Runs the state-1 sub-row check before final approval. Its error text names this stage, so a
     * failure can be told apart from a submit failure.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("终审审核前回调！");
        CapitalCollectionRegistrationEntity e = capitalCollectionRegistrationService.selectById(billId);
        logger.info("单据审批回调：{}", JSONObject.toJSONString(e));
        if(state ==1) {
            logger.info("进入直审！");
            QueryWrapper<CapitalCollectionRegistrationSubEntity> query = new QueryWrapper<>();
            query.eq("pid",billId);
            List<CapitalCollectionRegistrationSubEntity> list = capitalCollectionRegistrationSubService.list(query);
            if(CollectionUtils.isNotEmpty(list)){
                return CommonResponse.success("审批前校验通过！");
            } else {
                return CommonResponse.error("终审审核前回调，提交失败，请填写实缴收款信息！");
            }
        }
        return CommonResponse.success();
    }

    /**
     * Repeats the state-1 sub-row check after final approval, with its own stage-specific error
     * text.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("终审审核完回调");
        CapitalCollectionRegistrationEntity e = capitalCollectionRegistrationService.selectById(billId);
        logger.info("单据审批回调：{}", JSONObject.toJSONString(e));
        if(state ==1) {
            logger.info("进入直审！");
            QueryWrapper<CapitalCollectionRegistrationSubEntity> query = new QueryWrapper<>();
            query.eq("pid",billId);
            List<CapitalCollectionRegistrationSubEntity> list = capitalCollectionRegistrationSubService.list(query);
            if(CollectionUtils.isNotEmpty(list)){
                return CommonResponse.success("审批前校验通过！");
            } else {
                return CommonResponse.error("终审审核完回调，提交失败，请填写实缴收款信息！");
            }
        }
        return CommonResponse.success();
    }

    /**
     * Blocks abandon-approval when the same register org has a newer bill. The lookup by id must
     * return a bill, because its org id and create time are read directly.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("弃审前事件回调！");
        CapitalCollectionRegistrationEntity e = capitalCollectionRegistrationService.selectById(billId);
        logger.info("kwp根据id获得资本金对象" + JSONObject.toJSONString(e));
        QueryWrapper<CapitalCollectionRegistrationEntity> query = new QueryWrapper<>();
        query.eq("register_org_id",e.getRegisterOrgId());
        // create_time is compared as a yyyy-MM-dd HH:mm:ss string with strictly greater-than.
        // Example: this bill at 10:00:00 and another of the same org at 10:05:00 give a non-empty
        // list and the error.
        query.gt("create_time", DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss",e.getCreateTime()) );
        List<CapitalCollectionRegistrationEntity> list = capitalCollectionRegistrationService.list(query);
        if(CollectionUtils.isNotEmpty(list)){
            return CommonResponse.error("弃审前事件回调，撤回失败，当前申请组织下有新的审批单据！");
        }
        return CommonResponse.success();

    }

    /**
     * Runs the same newer-bill check after abandon-approval, with its own error text. It does not
     * log the loaded bill.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("弃审后事件回调！");
        CapitalCollectionRegistrationEntity e = capitalCollectionRegistrationService.selectById(billId);
        QueryWrapper<CapitalCollectionRegistrationEntity> query = new QueryWrapper<>();
        query.eq("register_org_id",e.getRegisterOrgId());
        query.gt("create_time", DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss",e.getCreateTime()) );
        List<CapitalCollectionRegistrationEntity> list = capitalCollectionRegistrationService.list(query);
        if(CollectionUtils.isNotEmpty(list)){
            return CommonResponse.error("弃审后事件回调，撤回失败，当前申请组织下有新的审批单据！");
        }
        return CommonResponse.success();
    }
}
