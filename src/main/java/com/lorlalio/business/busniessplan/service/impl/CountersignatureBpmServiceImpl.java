/*
 * Guards countersignature bills in the approval workflow. Before submission, and again before
 * final approval, it loads the bill by id and takes its detail list. It refuses to continue when
 * that list is empty or when any detail lacks a linked bill id. Refusal is signalled by throwing
 * BusinessException, not by returning an error response as the fund recovery plan and planning
 * effect hooks do, so the caller's exception handling decides what the user sees. The other seven
 * callbacks only log a label and return success.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.business.busniessplan.bean.CountersignatureEntity;
import com.lorlalio.business.busniessplan.bean.CountersignaturedetailEntity;
import com.lorlalio.business.busniessplan.service.ICountersignatureService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as "countersignature"; the header's data service is the separate bean
 * "countersignatureService".
 */
@Service("countersignature")
public class CountersignatureBpmServiceImpl implements ICommonBusinessService {

    /**
     * Both guard hooks use this to load the header bill by id.
     */
    @Autowired
    private ICountersignatureService countersignatureService;

    /**
     * Every callback writes its label here, and the two guards also log the result of the
     * missing-link test.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("提交前回调");

        CountersignatureEntity countersignatureEntity = countersignatureService.selectById(billId);
        List<CountersignaturedetailEntity> countersignaturedetailEntities = countersignatureEntity.getCountersignaturedetailEntities();
        // This check is separate because anyMatch on an empty list returns false, which would
        // otherwise let a bill with no details pass. The message asks the user to refresh and save
        // until every list has data.
        if (CollectionUtils.isEmpty(countersignaturedetailEntities)){
            throw new BusinessException("请您点击刷新按钮然后保存成功之后,所有清单有数据才能提交!");
        }
        // This is true as soon as one detail has no link. For details with link ids 5, null and 7,
        // it stops at the second one and the submission is rejected.
        boolean b = countersignaturedetailEntities.stream().anyMatch(s -> s.getLinkBillId() == null);
        logger.info("测试状态"+b);
        if (b){
            throw new BusinessException("请您点击刷新按钮然后保存成功之后,所有清单有数据才能提交!");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("提交完回调");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        logger.info("有审批流的撤回前回调");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        logger.info("有审批流的撤回后回调");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        logger.info("审批节点审批中时节点审批前回调");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("终审审核前回调");
        logger.info("state"+state);
        logger.info("提交前回调");

        // The same load runs at final approval, so the details are checked against the data as
        // read at that moment, not as they were at submission.
        CountersignatureEntity countersignatureEntity = countersignatureService.selectById(billId);
        List<CountersignaturedetailEntity> countersignaturedetailEntities = countersignatureEntity.getCountersignaturedetailEntities();
        if (CollectionUtils.isEmpty(countersignaturedetailEntities)){
            throw new BusinessException("请您点击刷新按钮然后保存成功之后,所有清单有数据才能提交!");
        }
        // These are the same two rejections as before submission, with the same message text, so a
        // failure at this stage reads to the user like a submit failure.
        boolean b = countersignaturedetailEntities.stream().anyMatch(s -> s.getLinkBillId() == null);
        logger.info("测试状态"+b);
        if (b){
            throw new BusinessException("请您点击刷新按钮然后保存成功之后,所有清单有数据才能提交!");
        }
        return CommonResponse.success();
    }

    /**
     * Logs the state it receives but takes no action after final approval.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("终审审核完回调");
        logger.info("state"+state);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("弃审前事件回调");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("弃审后事件回调");
        return CommonResponse.success();
    }
}
