/*
 * MyBatis mapper for StoreCheckEntity, adding a lookup by store and date to inherited CRUD.
 */
package com.lorlalio.business.assist.store.mapper;

import com.lorlalio.business.assist.store.bean.StoreCheckEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName StoreCheckMapper
 */
@Mapper
public interface StoreCheckMapper extends BaseCrudMapper<StoreCheckEntity> {
    /**
     * checkDate is passed as a String, so its text format must match what the statement compares
     * it with.
     */
    List<StoreCheckEntity> queryByDate(@Param("storeId") Long storeId, @Param("checkDate") String checkDate);
}
