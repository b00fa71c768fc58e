package com.lorlalio.business.worklog.mapper;

import com.lorlalio.business.worklog.bean.OrgIndexStatisticsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName 组织指标统计
 */
@Mapper
public interface OrgIndexStatisticsMapper extends BaseCrudMapper<OrgIndexStatisticsEntity> {

}
