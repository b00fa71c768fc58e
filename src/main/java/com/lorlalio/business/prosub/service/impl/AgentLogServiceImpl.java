/*
 * Registers the agent log service as bean "agentLogService". Its behavior comes entirely from
 * BaseServiceImpl bound to AgentLogMapper, because the class body adds nothing.
 */
package com.lorlalio.business.prosub.service.impl;

import com.lorlalio.business.prosub.bean.AgentLogEntity;
import com.lorlalio.business.prosub.mapper.AgentLogMapper;
import com.lorlalio.business.prosub.service.IAgentLogService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("agentLogService")
public class AgentLogServiceImpl extends BaseServiceImpl<AgentLogMapper, AgentLogEntity> implements IAgentLogService {


}
