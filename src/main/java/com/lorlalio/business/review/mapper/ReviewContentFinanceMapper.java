/*
 * MyBatis mapper for ReviewContentFinanceEntity; all its operations come from BaseCrudMapper, and
 * it declares none.
 */
package com.lorlalio.business.review.mapper;

import com.lorlalio.business.review.bean.ReviewContentFinanceEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ReviewContentFinanceMapper extends BaseCrudMapper<ReviewContentFinanceEntity> {

}
