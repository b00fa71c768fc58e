/*
 * Saves and loads purchase plans and updates their state in bulk. BeanMapper converts between
 * BatchPlanVO and BatchPlanEntity on each side of the base service calls.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.BatchPlanEntity;
import com.lorlalio.business.pro.rmat.mapper.BatchPlanMapper;
import com.lorlalio.business.pro.rmat.service.IBatchPlanService;
import com.lorlalio.business.pro.rmat.vo.BatchPlanVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;

@Service("batchPlanService")
public class BatchPlanServiceImpl extends BaseServiceImpl<BatchPlanMapper, BatchPlanEntity> implements IBatchPlanService {

    /** planState of a plan whose materials are all bought. */
    private static final Integer PLAN_STATE_OVER = 2;

    @Override
    public BatchPlanVO saveOrUpdate(BatchPlanVO vo) {
        BatchPlanEntity entity = BeanMapper.map(vo, BatchPlanEntity.class);
        // The entity is saved first and mapped back afterwards, so the returned VO reflects the
        // entity after the save rather than the input VO.
        super.saveOrUpdate(entity, false);
        return BeanMapper.map(entity, BatchPlanVO.class);
    }

    @Override
    public BatchPlanVO queryDetail(Long id) {
        return BeanMapper.map(super.selectById(id), BatchPlanVO.class);
    }

    /**
     * Sets planState (0 to buy, 1 buying, 2 bought) on the plans of the ids; a plan already bought
     * stops the whole call before any plan is saved.
     */
    @Override
    public void updateBatPlanByQuoteType(List<String> idList, Integer planState) {
        if (CollectionUtils.isEmpty(idList)) {
            return;
        }
        // Ids that match no plan are skipped, because only the plans actually loaded are checked
        // and saved.
        List<BatchPlanEntity> entityList = super.listByIds(idList);
        for (BatchPlanEntity entity : entityList) {
            // Calling equals on the constant keeps a null planState from throwing, and such a plan
            // is simply updated.
            if (PLAN_STATE_OVER.equals(entity.getPlanState())) {
                throw new BusinessException("采购计划编码【" + entity.getBillCode() + "】已采购完成！");
            }
            entity.setPlanState(planState);
        }
        // Guards against an empty result when none of the given ids exist.
        if (CollectionUtils.isNotEmpty(entityList)) {
            super.saveOrUpdateBatch(entityList);
        }
    }
}
