/*
 * MyBatis mapper giving HandleDetailEntity the inherited CRUD operations plus a delete keyed by a
 * parent handle id.
 */
package com.lorlalio.business.assist.store.mapper;

import com.lorlalio.business.assist.store.bean.HandleDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface HandleDetailMapper extends BaseCrudMapper<HandleDetailEntity> {
    /**
     * The id is bound under the name handleId.
     */
    void delByHandleId(@Param("handleId") Long handleId);
}
