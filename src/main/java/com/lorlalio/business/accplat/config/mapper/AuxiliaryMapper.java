/*
 * Adds no queries of its own; every operation on AuxiliaryEntity comes from BaseCrudMapper.
 */
package com.lorlalio.business.accplat.config.mapper;

import com.lorlalio.business.accplat.config.bean.AuxiliaryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AuxiliaryMapper extends BaseCrudMapper<AuxiliaryEntity> {
}
