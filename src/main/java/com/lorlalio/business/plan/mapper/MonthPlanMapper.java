package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.MonthPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 月进度计划Mapper接口
 */
@Mapper
public interface MonthPlanMapper extends BaseCrudMapper<MonthPlanEntity> {
}
