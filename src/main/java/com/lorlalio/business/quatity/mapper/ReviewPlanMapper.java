/*
 * MyBatis mapper for review plan entities; it declares nothing and inherits its operations from
 * BaseCrudMapper.
 */
package com.lorlalio.business.quatity.mapper;

import com.lorlalio.business.quatity.entity.ReviewPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ReviewPlanMapper extends BaseCrudMapper<ReviewPlanEntity> {

}
