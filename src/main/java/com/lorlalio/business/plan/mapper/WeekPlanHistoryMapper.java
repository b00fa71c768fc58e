package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.WeekPlanHistoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 周进度计划历史记录Mapper接口
 */
@Mapper
public interface WeekPlanHistoryMapper extends BaseCrudMapper<WeekPlanHistoryEntity> {
}
