/*
 * MyBatis mapper for LightRuleLevelEntity, adding nothing to the generic CRUD of BaseCrudMapper.
 */
package com.lorlalio.business.progress.mapper;

import com.lorlalio.business.progress.bean.LightRuleLevelEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface LightRuleLevelMapper extends BaseCrudMapper<LightRuleLevelEntity> {
}
