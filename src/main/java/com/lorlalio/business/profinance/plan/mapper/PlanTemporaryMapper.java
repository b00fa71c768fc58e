/*
 * MyBatis mapper for PlanTemporaryEntity rows; it declares no methods, so every query comes from
 * BaseCrudMapper.
 */
package com.lorlalio.business.profinance.plan.mapper;

import com.lorlalio.business.profinance.plan.bean.PlanTemporaryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PlanTemporaryMapper extends BaseCrudMapper<PlanTemporaryEntity>{

}
