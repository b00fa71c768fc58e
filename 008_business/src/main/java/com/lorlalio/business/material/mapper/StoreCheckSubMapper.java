/*
 * Adds to BaseCrudMapper one delete statement keyed by store; its Java parameter paramId reaches
 * the SQL as storeId.
 */
package com.lorlalio.business.material.mapper;

import com.lorlalio.business.material.bean.StoreCheckSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StoreCheckSubMapper extends BaseCrudMapper<StoreCheckSubEntity> {

    void delByStoreId(@Param("storeId") Long paramId);

}
