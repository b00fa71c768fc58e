package com.lorlalio.business.worklog.service;

import com.lorlalio.business.worklog.bean.YearOrgIndexStatisticsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 年度指标统计服务
 */
public interface IYearOrgIndexStatisticsService extends IBaseService<YearOrgIndexStatisticsEntity> {
}
