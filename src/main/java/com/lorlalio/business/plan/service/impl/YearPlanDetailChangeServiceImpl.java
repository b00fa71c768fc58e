/*
 * Deletes detail change records by progress id; all other data access comes from BaseServiceImpl,
 * bound to this mapper and entity type.
 */
package com.lorlalio.business.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.plan.bean.YearPlanDetailChangeEntity;
import com.lorlalio.business.plan.mapper.YearPlanDetailChangeMapper;
import com.lorlalio.business.plan.service.IYearPlanDetailChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("yearPlanDetailChangeService")
public class YearPlanDetailChangeServiceImpl extends BaseServiceImpl<YearPlanDetailChangeMapper, YearPlanDetailChangeEntity> implements IYearPlanDetailChangeService {

    @Override
    public void deleteDetailByProgressId(Long id) {
        // Removes every row whose progress_id column equals the given id, not a single row by
        // primary key.
        baseMapper.delete(new QueryWrapper<YearPlanDetailChangeEntity>().eq("progress_id",id));
    }
}
