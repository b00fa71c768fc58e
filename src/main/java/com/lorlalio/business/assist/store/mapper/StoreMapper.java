/*
 * MyBatis mapper for StoreEntity, adding a store list query filtered by caller-built conditions to
 * inherited CRUD.
 */
package com.lorlalio.business.assist.store.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.assist.store.bean.StoreEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName StoreMapper
 */
@Mapper
public interface StoreMapper extends BaseCrudMapper<StoreEntity> {
   /**
    * Unpaged: returns all matching rows, with the wrapper bound as ew for MyBatis-Plus condition
    * splicing.
    */
   List<StoreEntity> queryStoreList(@Param("ew") QueryWrapper queryWrapper);
}
