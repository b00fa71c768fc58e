package com.lorlalio.business.worklog.mapper;

import com.lorlalio.business.worklog.bean.YearOrgIndexStatisticsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName 年组织指标统计
 */
@Mapper
public interface YearOrgIndexStatisticsMapper extends BaseCrudMapper<YearOrgIndexStatisticsEntity> {

}
