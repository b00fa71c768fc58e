/*
 * Delegates deletion, restoration and lookup of plan detail rows to PlanDetailMapper, scoped to
 * one plan id. Each method first normalises its list arguments: the two write methods skip the
 * mapper on a null or empty id list, and the lookup turns empty lists into null before querying.
 */
package com.lorlalio.business.plan.service.impl;

import com.lorlalio.business.plan.bean.PlanDetailEntity;
import com.lorlalio.business.plan.mapper.PlanDetailMapper;
import com.lorlalio.business.plan.service.IPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 分包总计划明细
 */
@Service("planDetailService")
public class PlanDetailServiceImpl extends BaseServiceImpl<PlanDetailMapper, PlanDetailEntity> implements IPlanDetailService {

    @Autowired
    private PlanDetailMapper planDetailMapper;

    @Override
    public void delByPlanIdAndDetailIds(List<Long> delDetailIds, Long planId) {
        // A null or empty id list returns without calling the mapper, so nothing is deleted.
        if (CollectionUtils.isNotEmpty(delDetailIds)) {
            planDetailMapper.delByPlanIdAndDetailIds(delDetailIds, planId);
        }
    }

    @Override
    public void restoreByPlanIdAndDetailIds(List<Long> detailIds, Long planId) {
        // A null or empty id list returns without calling the mapper, so nothing is restored.
        if (CollectionUtils.isNotEmpty(detailIds)) {
            planDetailMapper.restoreByPlanIdAndDetailIds(detailIds, planId);
        }
    }

    @Override
    public List<PlanDetailEntity> getListBySourceIdsAndInnerCode(Long planId, List<Long> detailSourceIds, List<String> innerCodes) {
        // Empty lists are passed as null, so the mapper gets a single form for "no source ids" or
        // "no inner codes" instead of both null and empty.
        return planDetailMapper.getListBySourceIdsAndInnerCode(planId, CollectionUtils.isNotEmpty(detailSourceIds) ? detailSourceIds : null,
                CollectionUtils.isNotEmpty(innerCodes) ? innerCodes : null);
    }
}
