/*
 * MyBatis mapper for review refine advice entities; its entity is imported from the quality entity
 * package.
 */
package com.lorlalio.business.quatity.mapper;

import com.lorlalio.business.quality.entity.ReviewRefineAdviceEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ReviewRefineAdviceMapper extends BaseCrudMapper<ReviewRefineAdviceEntity> {

}
