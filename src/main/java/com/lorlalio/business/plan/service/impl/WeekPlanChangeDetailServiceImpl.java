/*
 * Provides persistence for week plan change detail rows through BaseServiceImpl, plus a bulk
 * delete of all rows that belong to one change bill.
 */
package com.lorlalio.business.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.plan.bean.WeekPlanChangeDetailEntity;
import com.lorlalio.business.plan.mapper.WeekPlanChangeDetailMapper;
import com.lorlalio.business.plan.service.IWeekPlanChangeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("weekPlanChangeDetailService")
public class WeekPlanChangeDetailServiceImpl extends BaseServiceImpl<WeekPlanChangeDetailMapper, WeekPlanChangeDetailEntity> implements IWeekPlanChangeDetailService {
    @Override
    public void deleteDetailByProgressId(Long id) {
        baseMapper.delete(new QueryWrapper<WeekPlanChangeDetailEntity>().eq("progress_id",id));
    }
}
