/*
 * The Spring bean riskIdentifiHisService binds RiskIdentifiHisMapper and RiskIdentifiHisEntity to
 * BaseServiceImpl. It declares no methods, so every operation it offers comes from the base
 * template.
 */
package com.lorlalio.business.prosub.service.impl;

import com.lorlalio.business.prosub.bean.RiskIdentifiHisEntity;
import com.lorlalio.business.prosub.mapper.RiskIdentifiHisMapper;
import com.lorlalio.business.prosub.service.IRiskIdentifiHisService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("riskIdentifiHisService")
public class RiskIdentifiHisServiceImpl extends BaseServiceImpl<RiskIdentifiHisMapper, RiskIdentifiHisEntity> implements IRiskIdentifiHisService {
}
