/*
 * MyBatis mapper for HandleDetailEntity; it extends BaseCrudMapper and adds one delete statement
 * keyed by handleId.
 */
package com.lorlalio.business.pro.ownrmat.mapper;

import com.lorlalio.business.pro.ownrmat.bean.HandleDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface HandleDetailMapper extends BaseCrudMapper<HandleDetailEntity> {

    void delByHandleId(@Param("handleId") Long handleId);

}
