/*
 * MyBatis mapper for YearPlanEntity with only the members inherited from BaseCrudMapper.
 */
package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.YearPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface YearPlanMapper extends BaseCrudMapper<YearPlanEntity> {
}
