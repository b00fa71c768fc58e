/*
 * Implements the bill workflow hook contract for the sub-relate bill. Every hook except the one
 * run after approval returns success without acting. After approval, the bill is loaded by id, its
 * sign state is reset, and it is pushed to the supplier side. The push outcome and the returned
 * source id are then written back in one update. All loading, pushing and saving go through the
 * injected service.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.service.impl;

import com.lorlalio.business.zdssupbusiness.material.cons.PlanConstant;
import com.lorlalio.business.zdssupbusiness.material.enums.BillPushStatusEnum;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.SubRelateEntity;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.service.ISubRelateService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName: SubRelateBpmServiceImpl
 */
@Service("subRelate")
public class SubRelateBpmServiceImpl implements ICommonBusinessService {

    /**
     * Logger bound to the runtime class; it records the id returned by the supplier push.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ISubRelateService service;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // No pre-submit work is done: success is returned whatever the arguments.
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
     * 审核后重置签证状态，并推送至供方，记录推送结果
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The stored bill is read by id so the push and the later update both work on its current
        // fields.
        SubRelateEntity entity = service.selectById(billId);
        // 审核后重置签证状态
        entity.setSignState(PlanConstant.CHECK_STATE_UN);
        // 推送给供方，返回为空表示推送失败
        Long sourceId = service.pushBillToSupCenter(entity);
        logger.info("获取推送供方结果--"+sourceId);
        // A null id marks the push as not successful; any non-null id, for example 1024, marks it
        // successful.
        if (sourceId == null) {
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        } else {
            entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
        }
        // Set in both branches, so a failed push stores a null source id rather than keeping an
        // earlier value.
        entity.setSourceId(sourceId);
        // Sign state, push flag and source id are persisted together in this single update, after
        // the push attempt.
        service.updateById(entity);
        // Success is returned whatever the push outcome, so a failed push shows up only in the
        // stored push flag.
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
