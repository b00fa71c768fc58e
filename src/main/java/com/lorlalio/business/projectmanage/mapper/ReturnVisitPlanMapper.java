/*
 * MyBatis mapper for ReturnVisitPlanEntity; every method it supports comes from BaseCrudMapper, as
 * none are declared here.
 */
package com.lorlalio.business.projectmanage.mapper;

import com.lorlalio.business.projectmanage.bean.ReturnVisitPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ReturnVisitPlanMapper extends BaseCrudMapper<ReturnVisitPlanEntity> {

}
