/*
 * MyBatis mapper for BidEntity, registered through @Mapper, with its CRUD methods inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.supbid.win.mapper;

import com.lorlalio.business.supbid.win.bean.BidEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BidMapper extends BaseCrudMapper<BidEntity> {

}
