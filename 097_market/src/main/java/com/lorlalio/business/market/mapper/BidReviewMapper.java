/*
 * Declares the MyBatis mapper for BidReviewEntity; it adds nothing to the methods inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.market.mapper;

import com.lorlalio.business.market.bean.BidReviewEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BidReviewMapper extends BaseCrudMapper<BidReviewEntity> {

}
