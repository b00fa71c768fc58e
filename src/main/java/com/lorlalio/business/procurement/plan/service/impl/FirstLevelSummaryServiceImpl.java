/*
 * Persists first-level summary bills through the inherited base CRUD and adds two batch writes on
 * purchase plan detail rows, one for the collect status and one for the occupy status. Each builds
 * one update filtered by an id list and runs it through the injected detail service, so a single
 * call changes every listed row at once.
 */
package com.lorlalio.business.procurement.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.procurement.plan.bean.FirstLevelSummaryEntity;
import com.lorlalio.business.procurement.plan.bean.PurchasePlanDetailEntity;
import com.lorlalio.business.procurement.plan.mapper.FirstLevelSummaryMapper;
import com.lorlalio.business.procurement.plan.service.IFirstLevelSummaryService;
import com.lorlalio.business.procurement.plan.service.IPurchasePlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 实体服务实现类
 * </p>
 *
 */
@Service("firstLevelSummaryService")
public class FirstLevelSummaryServiceImpl extends BaseServiceImpl<FirstLevelSummaryMapper, FirstLevelSummaryEntity> implements IFirstLevelSummaryService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Target of both updates; this service's own summary mapper is not used for them.
     */
    @Autowired
    private IPurchasePlanDetailService purchasePlanDetailService;

    /**
     * 批量更新采购计划明细的汇总状态
     * @param sourceIds 采购计划明细ID列表
     * @param status 汇总状态
     */
    @Override
    public void batchUpdatePlanCollectStatus(List<String> sourceIds, Integer status) {
        // A null or empty list, or a null status, makes the call do nothing, and nothing is
        // logged.
        if (CollectionUtils.isNotEmpty(sourceIds) && status != null) {
            LambdaUpdateWrapper<PurchasePlanDetailEntity> updateWrapper = Wrappers.lambdaUpdate();
            // Only this one column is set; for example ids ["11", "12"] with status 1 set collect
            // status to 1 on those two rows and leave occupy status untouched.
            updateWrapper.in(PurchasePlanDetailEntity::getId, sourceIds)
                    .set(PurchasePlanDetailEntity::getCollectStatus, status);
            purchasePlanDetailService.update(updateWrapper);
            logger.info("批量更新采购计划明细汇总状态，sourceIds={}, status={}", sourceIds, status);
        }
    }

    /**
     * 批量更新采购计划明细的占用状态
     * @param sourceIds 采购计划明细ID列表
     * @param status 占用状态
     */
    @Override
    public void batchUpdatePlanOccupyStatus(List<String> sourceIds, Integer status) {
        // Same guard and single-column update as above, but applied to the occupy status.
        if (CollectionUtils.isNotEmpty(sourceIds) && status != null) {
            LambdaUpdateWrapper<PurchasePlanDetailEntity> updateWrapper = Wrappers.lambdaUpdate();
            updateWrapper.in(PurchasePlanDetailEntity::getId, sourceIds)
                    .set(PurchasePlanDetailEntity::getOccupyStatus, status);
            purchasePlanDetailService.update(updateWrapper);
            logger.info("批量更新采购计划明细占用状态，sourceIds={}, status={}", sourceIds, status);
        }
    }
}
