/*
 * MyBatis mapper for BidOepnResultEntity that declares no methods and takes all of its operations
 * from BaseCrudMapper.
 */
package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.BidOepnResultEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BidOepnResultMapper extends BaseCrudMapper<BidOepnResultEntity> {

}
