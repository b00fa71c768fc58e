/*
 * Spring service for the detail entity that gets generic persistence from BaseServiceImpl and adds
 * one operation, deleting every detail row tied to a given progress id through the mapper's own
 * query.
 */
package com.lorlalio.business.fill.service.impl;

import com.lorlalio.business.fill.bean.WeekFillDetailEntity;
import com.lorlalio.business.fill.mapper.WeekFillDetailMapper;
import com.lorlalio.business.fill.service.IWeekFillDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
* 周填报子表 服务实现类 
*/
@Service("weekFillDetailService")
public class WeekFillDetailServiceImpl extends BaseServiceImpl<WeekFillDetailMapper, WeekFillDetailEntity> implements IWeekFillDetailService {
    /**
     * Injected by its concrete type so the custom deleteByProgressId method is reachable; it is
     * the same mapper type the base class is parameterised with.
     */
    @Autowired
    private WeekFillDetailMapper mapper;
    @Override
    public void deleteByProgressId(Long id) {
        // The id goes to the mapper unchecked, so which rows a null or unknown id removes is
        // decided by the mapper's query alone.
        mapper.deleteByProgressId(id);
    }
}
