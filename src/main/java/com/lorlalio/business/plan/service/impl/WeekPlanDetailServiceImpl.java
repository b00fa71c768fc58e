/*
 * Provides persistence for week plan detail rows through BaseServiceImpl, plus three delete
 * helpers: by a set of progress ids, by primary keys, or by a single progress id.
 */
package com.lorlalio.business.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.plan.bean.WeekPlanDetailEntity;
import com.lorlalio.business.plan.mapper.WeekPlanDetailMapper;
import com.lorlalio.business.plan.service.IWeekPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("weekPlanDetailService")
public class WeekPlanDetailServiceImpl extends BaseServiceImpl<WeekPlanDetailMapper, WeekPlanDetailEntity> implements IWeekPlanDetailService {
    @Override
    public void deleteDetailByProgressIds(List<Long> ids) {
        baseMapper.delete(new QueryWrapper<WeekPlanDetailEntity>().in("progress_id",ids));
    }

    @Override
    public void deleteDetailByIds(List<Long> ids) {
        baseMapper.deleteBatchIds(ids);
    }

    @Override
    public void deleteByProgressId(Long id) {
        baseMapper.delete(new QueryWrapper<WeekPlanDetailEntity>().eq("progress_id",id));
    }
}
