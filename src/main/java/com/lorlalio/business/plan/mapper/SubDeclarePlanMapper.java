/*
 * MyBatis mapper that exposes only the inherited generic CRUD methods for SubDeclarePlanEntity.
 */
package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.SubDeclarePlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SubDeclarePlanMapper extends BaseCrudMapper<SubDeclarePlanEntity> {
}
