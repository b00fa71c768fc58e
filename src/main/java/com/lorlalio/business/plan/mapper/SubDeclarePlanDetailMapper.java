/*
 * MyBatis mapper that gives SubDeclarePlanDetailEntity the inherited generic CRUD methods and has
 * no queries of its own.
 */
package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.SubDeclarePlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SubDeclarePlanDetailMapper extends BaseCrudMapper<SubDeclarePlanDetailEntity> {
}
