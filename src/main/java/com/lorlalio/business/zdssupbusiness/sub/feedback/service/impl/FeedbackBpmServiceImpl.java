/*
 * Workflow hooks for feedback bills, registered under the bean name feedback. Each hook receives
 * the bill id, state and bill type code and returns a CommonResponse. Two before hooks,
 * beforeHasBpmBack and beforeAbstainingProcessor, return an error instead of success. The only
 * hook with side effects is afterApprovalProcessor, which pushes the approved bill through
 * IFeedbackService and stores the push outcome on the bill.
 */
package com.lorlalio.business.zdssupbusiness.sub.feedback.service.impl;

import com.lorlalio.business.zdssupbusiness.material.enums.BillPushStatusEnum;
import com.lorlalio.business.zdssupbusiness.sub.feedback.bean.FeedbackEntity;
import com.lorlalio.business.zdssupbusiness.sub.feedback.service.IFeedbackService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("feedback")
public class FeedbackBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IFeedbackService service;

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
        // Always answers with an error saying the operation is not allowed, whatever the bill or
        // state.
        return CommonResponse.error("不允许执行该操作！");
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
     * Loads the bill, pushes it, sets billPushFlag to "push succeeded" or "not pushed
     * successfully", then saves. It returns success even when the push fails, so a failed push
     * shows only in that flag and in the push log.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        FeedbackEntity entity = service.selectById(billId);
        boolean pushFlag = service.pushBillToSupCenter(entity);
        if(pushFlag) {
            entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
        } else {
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        service.updateById(entity);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Refuses in the same way as beforeHasBpmBack, with the same message.
        return CommonResponse.error("不允许执行该操作！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
