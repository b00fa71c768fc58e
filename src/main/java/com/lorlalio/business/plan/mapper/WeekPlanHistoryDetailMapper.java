package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.WeekPlanHistoryDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 周进度计划明细记录Mapper接口
 */
@Mapper
public interface WeekPlanHistoryDetailMapper extends BaseCrudMapper<WeekPlanHistoryDetailEntity> {
}
