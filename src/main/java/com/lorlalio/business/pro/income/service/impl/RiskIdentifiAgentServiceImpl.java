package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.RiskIdentifiAgentEntity;
import com.lorlalio.business.pro.income.mapper.RiskIdentifiAgentMapper;
import com.lorlalio.business.pro.income.service.IRiskIdentifiAgentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 风险识别代理表服务实现
 * @ClassNmae RiskIdentifiAgentServiceImpl
 */
@Service("riskIdentifiAgentService")
public class RiskIdentifiAgentServiceImpl extends BaseServiceImpl<RiskIdentifiAgentMapper, RiskIdentifiAgentEntity> implements IRiskIdentifiAgentService {
}
