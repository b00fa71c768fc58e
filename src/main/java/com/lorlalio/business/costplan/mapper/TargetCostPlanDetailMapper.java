/*
 * MyBatis mapper for TargetCostPlanDetailEntity that declares no methods and relies only on what
 * BaseCrudMapper provides.
 */
package com.lorlalio.business.costplan.mapper;

import com.lorlalio.business.costplan.bean.TargetCostPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TargetCostPlanDetailMapper extends BaseCrudMapper<TargetCostPlanDetailEntity> {

}
