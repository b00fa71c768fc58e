package com.lorlalio.foundation.ai.mapper;

import com.lorlalio.foundation.ai.bean.AgentKnowledgeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Stand-in for an AI agent's knowledge: its table.
 */
@Mapper
public interface AgentKnowledgeMapper extends BaseCrudMapper<AgentKnowledgeEntity> {
}
