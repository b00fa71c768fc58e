package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.MonthPlanDetailHistoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 月进度计划明细历史Mapper接口
 */
@Mapper
public interface MonthPlanDetailHistoryMapper extends BaseCrudMapper<MonthPlanDetailHistoryEntity> {
}
