package com.lorlalio.business.projectapply.service.impl;

import com.lorlalio.business.projectapply.bean.ExecutiveAgentEntity;
import com.lorlalio.business.projectapply.mapper.ExecutiveAgentMapper;
import com.lorlalio.business.projectapply.service.IExecutiveAgentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The executive agents, saved and loaded with their project application.
 */
@Service("executiveAgentService")
public class ExecutiveAgentServiceImpl extends BaseServiceImpl<ExecutiveAgentMapper, ExecutiveAgentEntity> implements IExecutiveAgentService {
}
