/*
 * MyBatis mapper for SupplementPayPlanEntity, which ISupplementPayPlanService builds on; all its
 * statements come from BaseCrudMapper.
 */
package com.lorlalio.business.other.mapper;

import com.lorlalio.business.other.bean.SupplementPayPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SupplementPayPlanMapper extends BaseCrudMapper<SupplementPayPlanEntity> {

}
