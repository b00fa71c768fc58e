/*
 * MyBatis mapper for Aggregate10DetailEntity rows; it declares nothing, so every operation comes
 * from BaseCrudMapper.
 */
package com.lorlalio.business.cost.mapper;

import com.lorlalio.business.cost.bean.Aggregate10DetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface Aggregate10DetailMapper extends BaseCrudMapper<Aggregate10DetailEntity> {

}
