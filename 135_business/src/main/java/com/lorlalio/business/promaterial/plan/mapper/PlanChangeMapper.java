/*
 * MyBatis mapper for PlanChangeEntity; its only operations are the generic CRUD methods it
 * inherits.
 */
package com.lorlalio.business.promaterial.plan.mapper;

import com.lorlalio.business.promaterial.plan.bean.PlanChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PlanChangeMapper extends BaseCrudMapper<PlanChangeEntity> {

}
