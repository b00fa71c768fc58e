/*
 * MyBatis mapper for PlanChangeDetailEntity that adds no queries of its own beyond the inherited
 * CRUD methods.
 */
package com.lorlalio.business.promaterial.plan.mapper;

import com.lorlalio.business.promaterial.plan.bean.PlanChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PlanChangeDetailMapper extends BaseCrudMapper<PlanChangeDetailEntity> {

}
