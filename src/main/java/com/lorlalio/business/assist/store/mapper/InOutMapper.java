/*
 * MyBatis mapper exposing only the CRUD operations inherited from BaseCrudMapper for InOutEntity.
 */
package com.lorlalio.business.assist.store.mapper;

import com.lorlalio.business.assist.store.bean.InOutEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface InOutMapper extends BaseCrudMapper<InOutEntity> {
}
