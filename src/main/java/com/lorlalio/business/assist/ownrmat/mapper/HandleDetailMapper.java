/*
 * MyBatis mapper for HandleDetailEntity that adds delByHandleId, which passes its id to the mapped
 * statement under the name handleId.
 */
package com.lorlalio.business.assist.ownrmat.mapper;

import com.lorlalio.business.assist.ownrmat.bean.HandleDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface HandleDetailMapper extends BaseCrudMapper<HandleDetailEntity> {

    void delByHandleId(@Param("handleId")Long handleId);
}
