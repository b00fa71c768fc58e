/*
 * MyBatis mapper that gives SubDeclarePlanBiddingUnitDetailEntity the inherited generic CRUD
 * methods and adds none of its own.
 */
package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.SubDeclarePlanBiddingUnitDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SubDeclarePlanBiddingUnitDetailMapper extends BaseCrudMapper<SubDeclarePlanBiddingUnitDetailEntity> {
}
