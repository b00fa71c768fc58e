/*
 * MyBatis mapper for AppResourceLogicEntity; every CRUD method is inherited from BaseCrudMapper.
 */
package com.lorlalio.busness.cefoc.asip.mapper;

import com.lorlalio.business.cefoc.asip.bean.AppResourceLogicEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AppResourceLogicMapper extends BaseCrudMapper<AppResourceLogicEntity> {

}
