/*
 * MyBatis mapper for FreezeEntity that adds selectMaxDateFreeze, which takes one id and returns
 * one entity, to the inherited CRUD operations.
 */
package com.lorlalio.business.ac.mapper;

import com.lorlalio.business.ac.bean.FreezeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface FreezeMapper extends BaseCrudMapper<FreezeEntity> {
    FreezeEntity selectMaxDateFreeze(Long id);
}
