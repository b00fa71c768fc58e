package com.lorlalio.foundation.ai.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for an AI agent's knowledge: one passage given to an agent.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_ai_agent_knowledge")
public class AgentKnowledgeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String agentId;

    private String content;
}
