/*
 * MyBatis mapper for PlatformEntity that adds no methods, so every operation is inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.lock.mapper;

import com.lorlalio.business.lock.bean.PlatformEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PlatformMapper extends BaseCrudMapper<PlatformEntity> {
}
