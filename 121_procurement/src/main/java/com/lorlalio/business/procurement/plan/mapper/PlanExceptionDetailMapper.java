/*
 * Declares the MyBatis mapper for PlanExceptionDetailEntity; every method it exposes is inherited
 * from BaseCrudMapper, with none declared here.
 */
package com.lorlalio.business.procurement.plan.mapper;

import com.lorlalio.business.procurement.plan.bean.PlanExceptionDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PlanExceptionDetailMapper extends BaseCrudMapper<PlanExceptionDetailEntity> {

}
