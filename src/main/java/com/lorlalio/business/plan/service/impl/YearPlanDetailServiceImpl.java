/*
 * Deletes year-plan details by progress id or by primary key; other operations come from
 * BaseServiceImpl.
 */
package com.lorlalio.business.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.plan.bean.YearPlanDetailEntity;
import com.lorlalio.business.plan.mapper.YearPlanDetailMapper;
import com.lorlalio.business.plan.service.IYearPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("yearPlanDetailService")
public class YearPlanDetailServiceImpl extends BaseServiceImpl<YearPlanDetailMapper, YearPlanDetailEntity> implements IYearPlanDetailService {

    @Override
    public void deleteDetailByProgressIds(List<Long> ids) {
        // One IN condition on progress_id deletes the details of every listed progress id in one
        // statement.
        baseMapper.delete(new QueryWrapper<YearPlanDetailEntity>().in("progress_id",ids));
    }

    @Override
    public void deleteDetailByIds(List<Long> ids) {
        // Unlike the other two methods, these ids are the detail rows' own primary keys.
        baseMapper.deleteBatchIds(ids);
    }

    @Override
    public void deleteByProgressId(Long id) {
        baseMapper.delete(new QueryWrapper<YearPlanDetailEntity>().eq("progress_id",id));
    }
}
