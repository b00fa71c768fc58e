/*
 * MyBatis mapper for StuffBidDetailEntity that relies only on the inherited BaseCrudMapper
 * operations.
 */
package com.lorlalio.business.tender.stuff.mapper;

import com.lorlalio.business.tender.stuff.bean.StuffBidDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StuffBidDetailMapper extends BaseCrudMapper<StuffBidDetailEntity> {
}
