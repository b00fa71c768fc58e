package com.lorlalio.business.market.mapper;

import com.lorlalio.business.market.bean.BidReviewDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName BidReviewDetailMapper
 * @Description 标前审批明细Mapper
 */
@Mapper
public interface BidReviewDetailMapper extends BaseCrudMapper<BidReviewDetailEntity> {

}
