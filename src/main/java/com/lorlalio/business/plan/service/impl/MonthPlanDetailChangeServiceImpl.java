/*
 * Adds to the base service a way to remove every detail row that belongs to one change bill.
 */
package com.lorlalio.business.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.plan.bean.MonthPlanDetailChangeEntity;
import com.lorlalio.business.plan.mapper.MonthPlanDetailChangeMapper;
import com.lorlalio.business.plan.service.IMonthPlanDetailChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("monthPlanDetailChangeService")
public class MonthPlanDetailChangeServiceImpl extends BaseServiceImpl<MonthPlanDetailChangeMapper, MonthPlanDetailChangeEntity> implements IMonthPlanDetailChangeService {
    /**
     * Issues one DELETE with progress_id equal to id, so all rows of that bill go together, and
     * nothing happens if none match.
     */
    @Override
    public void deleteDetailByProgressId(Long id) {
        baseMapper.delete(new QueryWrapper<MonthPlanDetailChangeEntity>().eq("progress_id",id));
    }
}
