/*
 * MyBatis mapper for contract change records; every CRUD method comes from BaseCrudMapper.
 */
package com.lorlalio.business.constructor.mapper;

import com.lorlalio.business.constructor.bean.HtbgEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface HtbgMapper extends BaseCrudMapper<HtbgEntity> {



}
