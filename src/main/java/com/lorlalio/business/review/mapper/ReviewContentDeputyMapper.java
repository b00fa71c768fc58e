/*
 * MyBatis mapper for ReviewContentDeputyEntity; all its operations come from BaseCrudMapper, and
 * it declares none.
 */
package com.lorlalio.business.review.mapper;

import com.lorlalio.business.review.bean.ReviewContentDeputyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ReviewContentDeputyMapper extends BaseCrudMapper<ReviewContentDeputyEntity> {

}
