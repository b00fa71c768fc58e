package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.WeekPlanChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 周进度计划变更Mapper接口
 */
@Mapper
public interface WeekPlanChangeMapper extends BaseCrudMapper<WeekPlanChangeEntity> {
}
