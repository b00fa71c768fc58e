package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.MonthPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 月进度计划明细Mapper接口
 */
@Mapper
public interface MonthPlanDetailMapper extends BaseCrudMapper<MonthPlanDetailEntity> {
}
