/*
 * MyBatis mapper for Aggregate7DetailEntity rows; it declares nothing, so every operation comes
 * from BaseCrudMapper.
 */
package com.lorlalio.business.cost.mapper;

import com.lorlalio.business.cost.bean.Aggregate7DetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface Aggregate7DetailMapper extends BaseCrudMapper<Aggregate7DetailEntity> {

}
