package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.YearPlanHistoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 年进度计划历史Mapper接口
 */
@Mapper
public interface YearPlanHistoryMapper extends BaseCrudMapper<YearPlanHistoryEntity> {
}
