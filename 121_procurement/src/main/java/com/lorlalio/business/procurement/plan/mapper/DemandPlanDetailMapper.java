/*
 * Declares the MyBatis mapper for DemandPlanDetailEntity, relying only on methods inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.procurement.plan.mapper;

import com.lorlalio.business.procurement.plan.bean.DemandPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DemandPlanDetailMapper extends BaseCrudMapper<DemandPlanDetailEntity> {

}
