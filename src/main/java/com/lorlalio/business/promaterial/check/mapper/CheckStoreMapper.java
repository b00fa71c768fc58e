/*
 * MyBatis mapper for CheckStoreEntity, adding nothing to BaseCrudMapper's generated CRUD.
 */
package com.lorlalio.business.promaterial.check.mapper;

import com.lorlalio.business.promaterial.check.bean.CheckStoreEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckStoreMapper extends BaseCrudMapper<CheckStoreEntity> {
}
