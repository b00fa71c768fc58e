/*
 * Spring service for total-plan detail rows on the generic base service. It adds deletes by one
 * owning plan id, by a list of plan ids, or by the detail rows' own primary keys.
 */
package com.lorlalio.business.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.plan.bean.TotalPlanDetailEntity;
import com.lorlalio.business.plan.mapper.TotalPlanDetailMapper;
import com.lorlalio.business.plan.service.ITotalPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("totalPlanDetailService")
public class TotalPlanDetailServiceImpl extends BaseServiceImpl<TotalPlanDetailMapper, TotalPlanDetailEntity> implements ITotalPlanDetailService {

    @Override
    public void deleteDetailByProgressIds(List<Long> ids) {
        // Each detail row whose progress_id appears in the list is removed, all in one statement.
        baseMapper.delete(new QueryWrapper<TotalPlanDetailEntity>().in("progress_id", ids));
    }

    @Override
    public void deleteDetailByIds(List<Long> ids) {
        // Here the ids are detail primary keys, not plan ids.
        baseMapper.deleteBatchIds(ids);
    }

    @Override
    public void deleteByProgressId(Long id) {
        // Removes every detail row of a single plan bill.
        baseMapper.delete(new QueryWrapper<TotalPlanDetailEntity>().eq("progress_id", id));
    }
}
