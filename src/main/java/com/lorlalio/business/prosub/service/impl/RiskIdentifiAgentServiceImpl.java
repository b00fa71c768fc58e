/*
 * The Spring bean riskIdentifiAgentService binds RiskIdentifiAgentMapper and
 * RiskIdentifiAgentEntity to BaseServiceImpl. It declares no methods, so every operation it offers
 * comes from the base template.
 */
package com.lorlalio.business.prosub.service.impl;

import com.lorlalio.business.prosub.bean.RiskIdentifiAgentEntity;
import com.lorlalio.business.prosub.mapper.RiskIdentifiAgentMapper;
import com.lorlalio.business.prosub.service.IRiskIdentifiAgentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("riskIdentifiAgentService")
public class RiskIdentifiAgentServiceImpl extends BaseServiceImpl<RiskIdentifiAgentMapper, RiskIdentifiAgentEntity> implements IRiskIdentifiAgentService {
}
