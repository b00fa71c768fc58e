package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.WeekPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 周进度计划明细Mapper接口
 */
@Mapper
public interface WeekPlanDetailMapper extends BaseCrudMapper<WeekPlanDetailEntity> {
}
