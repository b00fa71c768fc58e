/*
 * Gives MyBatis a typed data-access interface for AgentLogEntity, inheriting every operation from
 * BaseCrudMapper.
 */
package com.lorlalio.business.prosub.mapper;

import com.lorlalio.business.prosub.bean.AgentLogEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AgentLogMapper extends BaseCrudMapper<AgentLogEntity> {
}
