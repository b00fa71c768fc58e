/*
 * MyBatis mapper for ReviewIssuedEntity that adds no methods and uses only what BaseCrudMapper
 * declares.
 */
package com.lorlalio.business.quality.mapper;

import com.lorlalio.business.quality.entity.ReviewIssuedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ReviewIssuedMapper extends BaseCrudMapper<ReviewIssuedEntity> {
}
