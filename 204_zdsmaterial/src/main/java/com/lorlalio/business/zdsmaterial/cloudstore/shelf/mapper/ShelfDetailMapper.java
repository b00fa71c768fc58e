/*
 * Provides MyBatis CRUD access for shelf detail rows, inheriting every statement from
 * BaseCrudMapper with nothing added.
 */
package com.lorlalio.business.zdsmaterial.cloudstore.shelf.mapper;

import com.lorlalio.business.zdsmaterial.cloudstore.shelf.bean.ShelfDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ShelfDetailMapper extends BaseCrudMapper<ShelfDetailEntity> {
}
