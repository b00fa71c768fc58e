/*
 * MyBatis mapper for ReviewContentManageEntity; all its operations come from BaseCrudMapper, and
 * it declares none.
 */
package com.lorlalio.business.review.mapper;

import com.lorlalio.business.review.bean.ReviewContentManageEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ReviewContentManageMapper extends BaseCrudMapper<ReviewContentManageEntity> {

}
