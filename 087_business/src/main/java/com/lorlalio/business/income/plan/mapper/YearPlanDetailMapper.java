package com.lorlalio.business.income.plan.mapper;

import com.lorlalio.business.income.plan.bean.YearPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 年度生产计划--明细表Mapper
 *
 */
@Mapper
public interface YearPlanDetailMapper extends BaseCrudMapper<YearPlanDetailEntity> {

}
