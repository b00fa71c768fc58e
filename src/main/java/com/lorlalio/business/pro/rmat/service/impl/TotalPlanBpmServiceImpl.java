/*
 * Supplies the workflow callbacks for total plan bills under the bean name "totalPlan". The
 * bill-state framework calls these hooks around the submit, return, approval and abstaining steps.
 * Every hook returns success without touching data except beforeAbstainingProcessor, the only
 * method that uses the three injected services. That method reads the total plan by bill id, then
 * the project's batch plans, then their detail rows. It reports a refusal as an error response
 * rather than by throwing.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.pro.rmat.bean.BatchPlanDetailEntity;
import com.lorlalio.business.pro.rmat.bean.BatchPlanEntity;
import com.lorlalio.business.pro.rmat.bean.TotalPlanEntity;
import com.lorlalio.business.pro.rmat.service.IBatchPlanDetailService;
import com.lorlalio.business.pro.rmat.service.IBatchPlanService;
import com.lorlalio.business.pro.rmat.service.ITotalPlanService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 功能说明: 总计划bpm流程
 */
@Service("totalPlan")
public class TotalPlanBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private ITotalPlanService totalPlanService;
    @Autowired
    private IBatchPlanService batchPlanService;
    @Autowired
    private IBatchPlanDetailService batchPlanDetailService;

    /**
     * Like the other hooks except beforeAbstainingProcessor, this returns success with no lookup,
     * so the step gets no extra rule for total plans.
     */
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

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        TotalPlanEntity totalPlanEntity = totalPlanService.selectById(billId);
        // A plan whose change status is 2 is refused at once, before any batch query runs.
        if(totalPlanEntity.getChangeStatus() == 2){
            return CommonResponse.error("总计划变更中，不允许回退!");
        }
        //校验批次计划及批次书详情表里是否有引用此总计划书详情表的数据：有则不允许回退
        LambdaQueryWrapper<BatchPlanEntity> batchWrapper = new LambdaQueryWrapper<>();
        // Batch plans are matched by project, not by bill id, so every batch plan of the same
        // project whose Dr is 0 takes part in the check.
        batchWrapper.eq(BatchPlanEntity::getProjectId, totalPlanEntity.getProjectId());
        batchWrapper.eq(BatchPlanEntity::getDr, 0);
        List<BatchPlanEntity> batchPlanEntities = batchPlanService.list(batchWrapper);
        // With no such batch plans the detail query is skipped and the step is allowed. Otherwise
        // their ids feed a single IN condition; for example, batches 11 and 12 give BatchId in
        // (11, 12).
        if(CollectionUtils.isNotEmpty(batchPlanEntities)){
            List<Long> batchIds = batchPlanEntities.stream().map(BatchPlanEntity::getId).collect(Collectors.toList());
            LambdaQueryWrapper<BatchPlanDetailEntity> detailWrapper = new LambdaQueryWrapper<>();
            detailWrapper.in(BatchPlanDetailEntity::getBatchId, batchIds);
            // Only details with source type 3 and Dr 0 count, and one such row under any of those
            // batches is enough to block the step.
            detailWrapper.eq(BatchPlanDetailEntity::getSourceType, 3);
            detailWrapper.eq(BatchPlanDetailEntity::getDr, 0);
            List<BatchPlanDetailEntity> batchPlanDetailEntities = batchPlanDetailService.list(detailWrapper);
            if(CollectionUtils.isNotEmpty(batchPlanDetailEntities)){
                return CommonResponse.error("清单被下游单据引用，不允许回退!");
            }
        }
        // Reached when there is no batch plan, or no matching detail row.
        return CommonResponse.success();
    }

    /**
     * Nothing is done after the abstaining step.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
