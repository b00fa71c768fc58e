/*
 * MyBatis mapper for BidFileReviewNewEntity that adds nothing to the CRUD operations it inherits
 * from BaseCrudMapper.
 */
package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.BidFileReviewNewEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BidFileReviewNewMapper extends BaseCrudMapper<BidFileReviewNewEntity> {
}
