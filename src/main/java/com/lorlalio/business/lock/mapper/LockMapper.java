/*
 * MyBatis mapper for LockEntity that declares no methods, so every operation comes from
 * BaseCrudMapper.
 */
package com.lorlalio.business.lock.mapper;

import com.lorlalio.business.lock.bean.LockEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface LockMapper extends BaseCrudMapper<LockEntity> {
}
