package com.lorlalio.foundation.permission.mapper;

import com.lorlalio.foundation.permission.bean.RoleUserEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Stand-in for the platform's role-user relations: their table.
 */
@Mapper
public interface RoleUserMapper extends BaseCrudMapper<RoleUserEntity> {
}
