package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.WeekPlanChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 周进度计划明细变更Mapper
 */
@Mapper
public interface WeekPlanChangeDetailMapper extends BaseCrudMapper<WeekPlanChangeDetailEntity> {
}
