/*
 * Registers a Spring service bean named hisContractAgentService for HisContractAgentEntity. It
 * declares no members of its own, so everything it offers is inherited from BaseServiceImpl bound
 * to HisContractAgentMapper.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.HisContractAgentEntity;
import com.lorlalio.business.pro.income.mapper.HisContractAgentMapper;
import com.lorlalio.business.pro.income.service.IHisContractAgentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("hisContractAgentService")
public class HisContractAgentServiceImpl extends BaseServiceImpl<HisContractAgentMapper, HisContractAgentEntity> implements IHisContractAgentService {
}
