/*
 * Deletes month-plan detail rows in three ways: by a list of parent plan ids, by a list of primary
 * keys, or by one parent plan id.
 */
package com.lorlalio.business.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.plan.bean.MonthPlanDetailEntity;
import com.lorlalio.business.plan.mapper.MonthPlanDetailMapper;
import com.lorlalio.business.plan.service.IMonthPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("monthPlanDetailService")
public class MonthPlanDetailServiceImpl extends BaseServiceImpl<MonthPlanDetailMapper, MonthPlanDetailEntity> implements IMonthPlanDetailService {
    /**
     * Matches rows whose progress_id is in ids, so details of several plans go in one DELETE.
     */
    @Override
    public void deleteDetailByProgressIds(List<Long> ids) {
        baseMapper.delete(new QueryWrapper<MonthPlanDetailEntity>().in("progress_id",ids));
    }

    /**
     * Deletes by primary key. afterApprovalProcessor calls it only with a non-empty list of detail
     * ids that the change no longer keeps.
     */
    @Override
    public void deleteDetailByIds(List<Long> ids) {
        baseMapper.deleteBatchIds(ids);
    }

    @Override
    public void deleteByProgressId(Long id) {
        baseMapper.delete(new QueryWrapper<MonthPlanDetailEntity>().eq("progress_id",id));
    }
}
