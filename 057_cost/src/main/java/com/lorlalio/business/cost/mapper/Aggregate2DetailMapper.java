/*
 * MyBatis mapper for Aggregate2DetailEntity rows; it declares nothing, so every operation comes
 * from BaseCrudMapper.
 */
package com.lorlalio.business.cost.mapper;

import com.lorlalio.business.cost.bean.Aggregate2DetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface Aggregate2DetailMapper extends BaseCrudMapper<Aggregate2DetailEntity> {

}
