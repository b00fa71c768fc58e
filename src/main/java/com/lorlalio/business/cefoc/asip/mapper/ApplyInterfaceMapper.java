/*
 * Counts one user's interface applications with a single MyBatis query, alongside the CRUD
 * operations inherited from the base mapper.
 */
package com.lorlalio.business.cefoc.asip.mapper;

import com.lorlalio.business.cefoc.asip.bean.ApplyInterfaceEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 申请接口 Mapper 接口
 */
@Mapper
public interface ApplyInterfaceMapper extends BaseCrudMapper<ApplyInterfaceEntity> {
    @Select("SELECT COUNT(1) FROM cefoc_asip_apply_interface WHERE dr = 0 AND user_id = #{UserId}")
    Integer getApplyInterfaceCount(@Param("UserId") Long UserId);
}
