package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.BiddingFileReviewZiEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 标书投标文件子表评审Mapper
 */
@Mapper
public interface BiddingFileReviewZiMapper extends BaseCrudMapper<BiddingFileReviewZiEntity> {
}
