/*
 * MyBatis mapper that gives PlanDetailChangeHisEntity the generic CRUD methods of BaseCrudMapper
 * and adds nothing of its own.
 */
package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.PlanDetailChangeHisEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PlanDetailChangeHisMapper extends BaseCrudMapper<PlanDetailChangeHisEntity> {
}
