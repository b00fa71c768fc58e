/*
 * Spring service for the change-detail rows of a total plan, built on the shared base service. Its
 * one added operation deletes all change-detail rows that belong to one plan bill.
 */
package com.lorlalio.business.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.plan.bean.TotalPlanDetailChangeEntity;
import com.lorlalio.business.plan.mapper.TotalPlanDetailChangeMapper;
import com.lorlalio.business.plan.service.ITotalPlanDetailChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("totalPlanDetailChangeService")
public class TotalPlanDetailChangeServiceImpl extends BaseServiceImpl<TotalPlanDetailChangeMapper, TotalPlanDetailChangeEntity> implements ITotalPlanDetailChangeService {

    @Override
    public void deleteDetailByProgressId(Long id) {
        // Rows are matched on the progress_id column, so every row of that bill is removed in a
        // single delete statement.
        baseMapper.delete(new QueryWrapper<TotalPlanDetailChangeEntity>().eq("progress_id", id));
    }

}
