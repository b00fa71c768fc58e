/*
 * Registered as the bean promaterialMasterPlanDetailService, the name that MasterPlanEntity's row
 * list points at. Its one method of its own hands a batch delete of live plan rows to the mapper.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.service.impl;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.MasterPlanDetailEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.mapper.MasterPlanDetailMapper;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IMasterPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 钢结构总计划明细: the rows of a steel master plan, which the plan change hook rewrites.
 */
@Service("promaterialMasterPlanDetailService")
public class MasterPlanDetailServiceImpl extends BaseServiceImpl<MasterPlanDetailMapper, MasterPlanDetailEntity> implements IMasterPlanDetailService {

    /**
     * Passes both arguments on unchanged, in the same order, to MasterPlanDetailMapper. That
     * mapper's query decides which rows are removed and what a null or empty id list does.
     */
    @Override
    public void delByPlanIdAndDetailIds(List<Long> delDetailIds, Long planId) {
        baseMapper.delByPlanIdAndDetailIds(delDetailIds, planId);
    }
}
