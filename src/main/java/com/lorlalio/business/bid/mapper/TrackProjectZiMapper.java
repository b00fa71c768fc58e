/*
 * MyBatis mapper for TrackProjectZiEntity that adds nothing to the CRUD operations it inherits
 * from BaseCrudMapper.
 */
package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.TrackProjectZiEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TrackProjectZiMapper extends BaseCrudMapper<TrackProjectZiEntity> {
}
