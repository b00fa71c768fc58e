package com.lorlalio.foundation.orgcenter.mapper;

import com.lorlalio.foundation.orgcenter.bean.UserEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Stand-in for the platform's user register: its table.
 */
@Mapper
public interface UserMapper extends BaseCrudMapper<UserEntity> {
}
