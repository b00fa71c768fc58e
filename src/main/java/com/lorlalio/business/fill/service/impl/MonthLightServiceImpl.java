/*
 * Spring service for monthly light rows that adds nothing of its own; all of its operations come
 * from BaseServiceImpl over MonthLightMapper and MonthLightEntity.
 */
package com.lorlalio.business.fill.service.impl;

import com.lorlalio.business.fill.bean.MonthLightEntity;
import com.lorlalio.business.fill.mapper.MonthLightMapper;
import com.lorlalio.business.fill.service.IMonthLightService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("monthLightService")
public class MonthLightServiceImpl extends BaseServiceImpl<MonthLightMapper, MonthLightEntity> implements IMonthLightService {
}
