/*
 * MyBatis mapper for Aggregate5DetailEntity rows; it declares nothing, so every operation comes
 * from BaseCrudMapper.
 */
package com.lorlalio.business.cost.mapper;

import com.lorlalio.business.cost.bean.Aggregate5DetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface Aggregate5DetailMapper extends BaseCrudMapper<Aggregate5DetailEntity> {

}
