/*
 * MyBatis mapper for AssetsTypeEntity, whose every query is inherited from the generic
 * BaseCrudMapper.
 */
package com.lorlalio.business.asset.mapper;

import com.lorlalio.business.asset.bean.AssetsTypeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AssetsTypeMapper extends BaseCrudMapper<AssetsTypeEntity> {

}
