/*
 * Registers a MyBatis mapper for LockChangeRegisterEntity that declares no methods of its own,
 * inheriting every operation from BaseCrudMapper.
 */
package com.lorlalio.business.lock.mapper;

import com.lorlalio.business.lock.bean.LockChangeRegisterEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface LockChangeRegisterMapper extends BaseCrudMapper<LockChangeRegisterEntity> {
}
