package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.MonthPlanChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 月进度计划变更Mapper接口
 */
@Mapper
public interface MonthPlanChangeMapper extends BaseCrudMapper<MonthPlanChangeEntity> {
}
