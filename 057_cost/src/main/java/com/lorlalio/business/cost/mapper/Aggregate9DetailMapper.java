/*
 * MyBatis mapper for Aggregate9DetailEntity rows; it declares nothing, so every operation comes
 * from BaseCrudMapper.
 */
package com.lorlalio.business.cost.mapper;

import com.lorlalio.business.cost.bean.Aggregate9DetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface Aggregate9DetailMapper extends BaseCrudMapper<Aggregate9DetailEntity> {

}
