package com.lorlalio.business.income.plan.mapper;

import com.lorlalio.business.income.plan.bean.SeasonPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 季度生产计划--基础信息表Mapper
 *
 */
@Mapper
public interface SeasonPlanMapper extends BaseCrudMapper<SeasonPlanEntity> {

}
