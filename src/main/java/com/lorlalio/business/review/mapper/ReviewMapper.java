/*
 * MyBatis mapper for ReviewEntity; its operations all come from BaseCrudMapper.
 */
package com.lorlalio.business.review.mapper;

import com.lorlalio.business.review.bean.ReviewEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ReviewMapper extends BaseCrudMapper<ReviewEntity> {

}
