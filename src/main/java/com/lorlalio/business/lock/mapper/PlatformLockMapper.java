/*
 * MyBatis mapper for PlatformLockEntity that adds no methods and relies wholly on those inherited
 * from BaseCrudMapper.
 */
package com.lorlalio.business.lock.mapper;

import com.lorlalio.business.lock.bean.PlatformLockEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PlatformLockMapper extends BaseCrudMapper<PlatformLockEntity> {
}
