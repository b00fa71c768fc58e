/*
 * MyBatis mapper for StoreCheckDetailEntity, adding a delete keyed by a check id to inherited
 * CRUD.
 */
package com.lorlalio.business.assist.store.mapper;

import com.lorlalio.business.assist.store.bean.StoreCheckDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName StoreCheckDetailMapper
 */
@Mapper
public interface StoreCheckDetailMapper extends BaseCrudMapper<StoreCheckDetailEntity> {
    /**
     * The id is bound under the name checkId.
     */
    void delByCheckId(@Param("checkId") Long checkId);
}
