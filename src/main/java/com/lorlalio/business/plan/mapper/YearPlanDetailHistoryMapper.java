package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.YearPlanDetailHistoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 年进度计划明细历史Mapper接口
 */
@Mapper
public interface YearPlanDetailHistoryMapper extends BaseCrudMapper<YearPlanDetailHistoryEntity> {
}
