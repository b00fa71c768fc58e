/*
 * Moves purchase plans, loaded by id, to a given state, and refuses the batch when any plan is
 * already at the completed state 2.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.BatchPlanEntity;
import com.lorlalio.business.assist.rmat.mapper.BatchPlanMapper;
import com.lorlalio.business.assist.rmat.service.IBatchPlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.core.exception.BusinessException;
import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;

import java.util.List;

@Service("batchPlanService")
public class BatchPlanServiceImpl extends BaseServiceImpl<BatchPlanMapper, BatchPlanEntity> implements IBatchPlanService {

    private static final Integer PLAN_STATE_OVER = 2;

    @Override
    public void updateBatPlanByQuoteType(List<String> idList, Integer planState) {
        // A null or empty id list returns without a query.
        if (CollectionUtils.isEmpty(idList)) {
            return;
        }
        List<BatchPlanEntity> entityList = super.listByIds(idList);
        for (BatchPlanEntity entity : entityList) {
            // The throw comes before saveOrUpdateBatch, so one completed plan aborts the batch
            // with no rows changed. Calling equals on the constant also copes with a null state.
            if (PLAN_STATE_OVER.equals(entity.getPlanState())) {
                throw new BusinessException("采购计划编码【" + entity.getBillCode() + "】已采购完成！");
            }
            entity.setPlanState(planState);
        }
        if (CollectionUtils.isNotEmpty(entityList)) {
            super.saveOrUpdateBatch(entityList);
        }
    }
}
