/*
 * MyBatis mapper for DeclarePlanDetailEntity that adds nothing to the generic CRUD inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.promaterial.plan.mapper;

import com.lorlalio.business.promaterial.plan.bean.DeclarePlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DeclarePlanDetailMapper extends BaseCrudMapper<DeclarePlanDetailEntity> {

}
