/*
 * Provides MyBatis CRUD access for goods rows, inheriting every statement from BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.cloudstore.shelf.mapper;

import com.lorlalio.business.zdsmaterial.cloudstore.shelf.bean.GoodsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface GoodsMapper extends BaseCrudMapper<GoodsEntity> {
}
