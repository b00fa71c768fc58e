package com.lorlalio.business.income.plan.mapper;

import com.lorlalio.business.income.plan.bean.YearPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 年度生产计划--基础信息表Mapper
 *
 */
@Mapper
public interface YearPlanMapper extends BaseCrudMapper<YearPlanEntity> {

}
