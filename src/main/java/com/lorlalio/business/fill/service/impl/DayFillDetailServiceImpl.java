/*
 * Deletes day fill rows by their progress_id column, the fill they belong to, through the base
 * service's remove with a QueryWrapper.
 */
package com.lorlalio.business.fill.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.fill.bean.DayFillDetailEntity;
import com.lorlalio.business.fill.mapper.DayFillDetailMapper;
import com.lorlalio.business.fill.service.IDayFillDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * 日进度反馈明细: the rows of day fills.
 */
@Service("dayFillDetailService")
public class DayFillDetailServiceImpl extends BaseServiceImpl<DayFillDetailMapper, DayFillDetailEntity> implements IDayFillDetailService {

    /** Deletes the rows of the fills. */
    @Override
    public void deleteDetailByProgressIds(List<Long> delIds) {
        // A null or empty id list deletes nothing and sends no statement to the database.
        if (CollectionUtils.isNotEmpty(delIds)) {
            remove(new QueryWrapper<DayFillDetailEntity>().in("progress_id", delIds));
        }
    }

    /** Deletes the rows of the fill. */
    @Override
    public void deleteByProgressId(Long id) {
        // Has no guard like the list form; every row whose progress_id equals the id is removed.
        remove(new QueryWrapper<DayFillDetailEntity>().eq("progress_id", id));
    }
}
