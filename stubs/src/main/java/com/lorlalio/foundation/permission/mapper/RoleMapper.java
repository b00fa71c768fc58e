package com.lorlalio.foundation.permission.mapper;

import com.lorlalio.foundation.permission.bean.RoleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Stand-in for the platform's role table.
 */
@Mapper
public interface RoleMapper extends BaseCrudMapper<RoleEntity> {
}
