/*
 * Spring service bean riskresultService that ties RiskresultMapper and RiskresultEntity to
 * BaseServiceImpl, so all of its behaviour comes from that generic base class.
 */
package com.lorlalio.business.airisk.service.impl;

import com.lorlalio.business.airisk.bean.RiskresultEntity;
import com.lorlalio.business.airisk.mapper.RiskresultMapper;
import com.lorlalio.business.airisk.service.IRiskresultService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("riskresultService")
public class RiskresultServiceImpl extends BaseServiceImpl<RiskresultMapper, RiskresultEntity> implements IRiskresultService {

}
