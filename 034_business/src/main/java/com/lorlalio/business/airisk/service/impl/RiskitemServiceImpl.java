/*
 * Spring service bean riskitemService that binds RiskitemMapper and RiskitemEntity to
 * BaseServiceImpl, so all of its behaviour comes from that generic base class.
 */
package com.lorlalio.business.airisk.service.impl;

import com.lorlalio.business.airisk.bean.RiskitemEntity;
import com.lorlalio.business.airisk.mapper.RiskitemMapper;
import com.lorlalio.business.airisk.service.IRiskitemService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The name riskitemService differs from the riskitem bean in RiskitemBpmServiceImpl, so both beans
 * can be registered side by side.
 */
@Service("riskitemService")
public class RiskitemServiceImpl extends BaseServiceImpl<RiskitemMapper, RiskitemEntity> implements IRiskitemService {

}
