/*
 * Manages material batch purchase plans through the inherited base service. The only working
 * member, updateBatPlanByQuoteType, loads the plans for the given ids, sets each one's state to
 * quoteType and saves them in one batch, but refuses the whole call if any loaded plan is already
 * complete.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.assist.material.bean.MaterialBatchPlanEntity;
import com.lorlalio.business.assist.material.vo.MaterialBatchPlanVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import java.util.List;
import com.lorlalio.business.assist.material.mapper.MaterialBatchPlanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.business.assist.material.service.IMaterialBatchPlanService;
import com.lorlalio.framework.core.exception.BusinessException;
import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * The service of MaterialBatchPlan. Members not yet rebuilt refuse with UnsupportedOperationException.
 */
@Service("materialBatchPlanService")
public class MaterialBatchPlanServiceImpl extends BaseServiceImpl<MaterialBatchPlanMapper, MaterialBatchPlanEntity> implements IMaterialBatchPlanService {

    /** Plan state 2: the purchase is complete. */
    private static final Integer PLAN_STATE_OVER = 2;

    @Override
    public MaterialBatchPlanVO saveOrUpdate(MaterialBatchPlanVO arrangeVO) {
        throw new UnsupportedOperationException("IMaterialBatchPlanService.saveOrUpdate");
    }

    @Override
    public MaterialBatchPlanVO queryDetail(Long id) {
        throw new UnsupportedOperationException("IMaterialBatchPlanService.queryDetail");
    }

    @Override
    public void updateBatPlanByQuoteType(List<String> quoteIds, Integer quoteType) {
        // A null or empty id list returns at once, with no query and no save.
        if (CollectionUtils.isEmpty(quoteIds)) {
            return;
        }
        List<MaterialBatchPlanEntity> entityList = super.listByIds(quoteIds);
        for (MaterialBatchPlanEntity entity : entityList) {
            // The check runs before any save, so one completed plan aborts the whole call. For
            // plans A (state 1) and B (state 2), A is changed in memory, but the exception raised
            // on B means nothing is written.
            if (PLAN_STATE_OVER.equals(entity.getPlanState())) {
                throw new BusinessException("采购计划编码【" + entity.getBillCode() + "】已采购完成！");
            }
            entity.setPlanState(quoteType);
        }
        // The list is empty when none of the ids matched a row, and then the batch save is
        // skipped.
        if (CollectionUtils.isNotEmpty(entityList)) {
            super.saveOrUpdateBatch(entityList);
        }
    }

    @Override
    public ParamsCheckVO checkParams(MaterialBatchPlanVO materialBatchPlanVO) {
        throw new UnsupportedOperationException("IMaterialBatchPlanService.checkParams");
    }
}
