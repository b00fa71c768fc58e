package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.MonthPlanHistoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 月进度计划历史Mapper接口
 */
@Mapper
public interface MonthPlanHistoryMapper extends BaseCrudMapper<MonthPlanHistoryEntity> {
}
