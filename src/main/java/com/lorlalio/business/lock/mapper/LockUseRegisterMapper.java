/*
 * MyBatis mapper for LockUseRegisterEntity with no methods of its own; every operation is
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.business.lock.mapper;

import com.lorlalio.business.lock.bean.LockUseRegisterEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface LockUseRegisterMapper extends BaseCrudMapper<LockUseRegisterEntity> {
}
