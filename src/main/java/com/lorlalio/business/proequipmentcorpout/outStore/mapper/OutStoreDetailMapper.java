/*
 * MyBatis mapper for OutStoreDetailEntity that inherits generic CRUD from BaseCrudMapper and adds
 * one list query.
 */
package com.lorlalio.business.proequipmentcorpout.outStore.mapper;

import com.lorlalio.business.proequipmentcorpout.outStore.bean.OutStoreDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OutStoreDetailMapper extends BaseCrudMapper<OutStoreDetailEntity> {

    List<OutStoreDetailEntity> queryRepeatList(@Param("storeEquipIds") List<Long> storeEquipIds, @Param("deliverId") Long deliverId);
}
