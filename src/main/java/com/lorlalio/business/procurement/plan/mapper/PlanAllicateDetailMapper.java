/*
 * Declares the MyBatis mapper for PlanAllicateDetailEntity; all of its data access is inherited
 * from BaseCrudMapper, with nothing added.
 */
package com.lorlalio.business.procurement.plan.mapper;

import com.lorlalio.business.procurement.plan.bean.PlanAllicateDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PlanAllicateDetailMapper extends BaseCrudMapper<PlanAllicateDetailEntity> {

}
