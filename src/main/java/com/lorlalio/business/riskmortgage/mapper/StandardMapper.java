/*
 * MyBatis mapper for StandardEntity that adds no queries, relying on the CRUD methods of
 * BaseCrudMapper.
 */
package com.lorlalio.business.riskmortgage.mapper;

import com.lorlalio.business.riskmortgage.bean.StandardEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StandardMapper extends BaseCrudMapper<StandardEntity> {

}
