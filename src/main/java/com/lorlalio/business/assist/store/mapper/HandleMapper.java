/*
 * MyBatis mapper exposing only the CRUD operations inherited from BaseCrudMapper for HandleEntity.
 */
package com.lorlalio.business.assist.store.mapper;

import com.lorlalio.business.assist.store.bean.HandleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface HandleMapper extends BaseCrudMapper<HandleEntity> {
}
