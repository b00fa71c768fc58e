package com.lorlalio.business.income.plan.mapper;

import com.lorlalio.business.income.plan.bean.SeasonPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 季度生产计划--明细表Mapper
 *
 */
@Mapper
public interface SeasonPlanDetailMapper extends BaseCrudMapper<SeasonPlanDetailEntity> {

}
