/*
 * The Spring bean riskIdentifiService binds RiskIdentifiMapper and RiskIdentifiEntity to
 * BaseServiceImpl. It declares no methods, so every operation it offers comes from the base
 * template.
 */
package com.lorlalio.business.prosub.service.impl;

import com.lorlalio.business.prosub.bean.RiskIdentifiEntity;
import com.lorlalio.business.prosub.mapper.RiskIdentifiMapper;
import com.lorlalio.business.prosub.service.IRiskIdentifiService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("riskIdentifiService")
public class RiskIdentifiServiceImpl extends BaseServiceImpl<RiskIdentifiMapper, RiskIdentifiEntity> implements IRiskIdentifiService {
}
