package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.WeekPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 周进度计划Mapper接口
 */
@Mapper
public interface WeekPlanMapper extends BaseCrudMapper<WeekPlanEntity> {
}
