/*
 * MyBatis mapper giving YysqZiEntity the CRUD operations inherited from BaseCrudMapper; it
 * declares no queries of its own.
 */
package com.lorlalio.business.constructor.mapper;

import com.lorlalio.business.constructor.bean.YysqZiEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface YysqZiMapper extends BaseCrudMapper<YysqZiEntity> {

}
