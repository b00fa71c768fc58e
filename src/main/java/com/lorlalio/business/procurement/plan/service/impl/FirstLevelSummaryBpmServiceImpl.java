/*
 * Approval-flow hooks for first-level summary bills that keep the collect status on purchase plan
 * detail rows in step with the bill. After approval, the detail rows named by the bill's lines get
 * status 1, and after abandon-approval they get status 2. Both paths read the bill through the
 * summary service, gather the non-blank source ids from its lines and hand them to that service's
 * batch update. Every other hook returns success without doing anything.
 */
package com.lorlalio.business.procurement.plan.service.impl;

import com.lorlalio.business.procurement.plan.bean.FirstLevelSummaryDetailEntity;
import com.lorlalio.business.procurement.plan.bean.FirstLevelSummaryEntity;
import com.lorlalio.business.procurement.plan.service.IFirstLevelSummaryService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 采购计划一级汇总单BPM业务处理Impl
 * 功能说明：审批通过及弃审后更新所关联的采购计划明细的汇总状态
 */
@Service("firstLevelSummary")
public class FirstLevelSummaryBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Supplies both the bill lookup and the batch collect-status update.
     */
    @Autowired
    private IFirstLevelSummaryService service;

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
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批通过后，更新采购计划明细的汇总状态
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Every path through this hook returns success; a null id or state simply skips the
        // update.
        if (billId == null || state == null) {
            return CommonResponse.success();
        }

        FirstLevelSummaryEntity entity = service.selectById(billId);
        // A missing bill, or one with no lines, also ends without an update.
        if (entity != null && CollectionUtils.isNotEmpty(entity.getFirstLevelSummaryDetailList())) {
            List<String> sourceIds = new ArrayList<>();
            entity.getFirstLevelSummaryDetailList().forEach(detail -> {
                // Lines whose source id is null, empty or whitespace are skipped, while duplicates
                // are kept; for example source ids "11", " ", "12" give ["11", "12"].
                if (StringUtils.isNotBlank(detail.getSourceId())) {
                    sourceIds.add(detail.getSourceId());
                }
            });

            if (CollectionUtils.isNotEmpty(sourceIds)) {
                logger.info("审批通过后更新采购计划明细汇总状态，billId={}, sourceIds={}", billId, sourceIds);
                // Approval writes 1, and afterAbstainingProcessor later writes 2 to the same rows.
                service.batchUpdatePlanCollectStatus(sourceIds, 1);
            }
        }

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 弃审后，回滚采购计划明细的汇总状态
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Only a null id is checked here, so unlike the approval hook a null state does not stop
        // the rollback.
        if (billId == null) {
            return CommonResponse.success();
        }

        FirstLevelSummaryEntity entity = service.selectById(billId);
        if (entity != null && CollectionUtils.isNotEmpty(entity.getFirstLevelSummaryDetailList())) {
            List<String> sourceIds = new ArrayList<>();
            entity.getFirstLevelSummaryDetailList().forEach(detail -> {
                if (StringUtils.isNotBlank(detail.getSourceId())) {
                    sourceIds.add(detail.getSourceId());
                }
            });

            if (CollectionUtils.isNotEmpty(sourceIds)) {
                logger.info("弃审后回滚采购计划明细汇总状态，billId={}, sourceIds={}", billId, sourceIds);
                // The source ids are gathered exactly as on the approval path, so the same rows
                // are now set back to 2.
                service.batchUpdatePlanCollectStatus(sourceIds, 2);
            }
        }

        return CommonResponse.success();
    }
}
