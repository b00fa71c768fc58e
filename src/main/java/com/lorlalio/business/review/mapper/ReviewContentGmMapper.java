/*
 * MyBatis mapper for ReviewContentGmEntity; all its operations come from BaseCrudMapper, and it
 * declares none.
 */
package com.lorlalio.business.review.mapper;

import com.lorlalio.business.review.bean.ReviewContentGmEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ReviewContentGmMapper extends BaseCrudMapper<ReviewContentGmEntity> {

}
