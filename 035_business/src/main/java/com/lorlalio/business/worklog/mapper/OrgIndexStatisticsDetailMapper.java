package com.lorlalio.business.worklog.mapper;

import com.lorlalio.business.worklog.bean.OrgIndexStatisticsDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName 组织指标统计明细
 */
@Mapper
public interface OrgIndexStatisticsDetailMapper extends BaseCrudMapper<OrgIndexStatisticsDetailEntity> {

}
