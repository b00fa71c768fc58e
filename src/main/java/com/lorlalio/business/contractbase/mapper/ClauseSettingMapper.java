/*
 * Mapper for ClauseSettingEntity; it adds nothing to the shared BaseCrudMapper operations.
 */
package com.lorlalio.business.contractbase.mapper;

import com.lorlalio.business.contractbase.entity.ClauseSettingEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ClauseSettingMapper extends BaseCrudMapper<ClauseSettingEntity> {
}
