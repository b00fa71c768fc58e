/*
 * Adds to BaseCrudMapper one single-row lookup of a StoreCheckEntity by storeId: no row gives
 * null, several rows throw.
 */
package com.lorlalio.business.material.mapper;

import com.lorlalio.business.material.bean.StoreCheckEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StoreCheckMapper extends BaseCrudMapper<StoreCheckEntity> {

    StoreCheckEntity getLatestStoreCheck(@Param("storeId") Long storeId);


}
