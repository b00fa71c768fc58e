/*
 * MyBatis mapper for LightRuleEntity; every operation is the CRUD inherited from BaseCrudMapper.
 */
package com.lorlalio.business.progress.mapper;

import com.lorlalio.business.progress.bean.LightRuleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface LightRuleMapper extends BaseCrudMapper<LightRuleEntity> {
}
