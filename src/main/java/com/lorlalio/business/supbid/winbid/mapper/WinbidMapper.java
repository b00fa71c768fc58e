/*
 * MyBatis mapper for WinbidEntity, registered through @Mapper, with its CRUD methods inherited
 * from BaseCrudMapper.
 */
package com.lorlalio.business.supbid.winbid.mapper;

import com.lorlalio.business.supbid.winbid.bean.WinbidEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface WinbidMapper extends BaseCrudMapper<WinbidEntity> {

}
