/*
 * MyBatis mapper for DatatotalEntity rows; every operation comes from BaseCrudMapper.
 */
package com.lorlalio.business.cost.mapper;

import com.lorlalio.business.cost.bean.DatatotalEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DatatotalMapper extends BaseCrudMapper<DatatotalEntity> {

}
