/*
 * Spring service bean that pairs YearOrgIndexStatisticsEntity with YearOrgIndexStatisticsMapper
 * through BaseServiceImpl; its empty body means every operation is inherited.
 */
package com.lorlalio.business.worklog.service.impl;

import com.lorlalio.business.worklog.bean.YearOrgIndexStatisticsEntity;
import com.lorlalio.business.worklog.mapper.YearOrgIndexStatisticsMapper;
import com.lorlalio.business.worklog.service.IYearOrgIndexStatisticsService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The approval hook bean reads statistics records through this bean's selectById when it writes
 * progress back to the submit row.
 */
@Service("yearOrgIndexStatisticsService")
public class YearOrgIndexStatisticsServiceImpl extends BaseServiceImpl<YearOrgIndexStatisticsMapper, YearOrgIndexStatisticsEntity> implements IYearOrgIndexStatisticsService {

}
