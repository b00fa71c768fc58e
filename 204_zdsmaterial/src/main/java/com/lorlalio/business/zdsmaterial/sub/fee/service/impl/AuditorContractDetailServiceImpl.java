/*
 * Spring bean named auditorContractDetailService with no code of its own; every service call runs
 * through BaseServiceImpl and AuditorContractDetailMapper.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.service.impl;

import com.lorlalio.business.zdsmaterial.sub.fee.bean.AuditorContractDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.fee.mapper.AuditorContractDetailMapper;
import com.lorlalio.business.zdsmaterial.sub.fee.service.IAuditorContractDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Callers that look this bean up by name rely on this exact string.
 */
@Service("auditorContractDetailService")
public class AuditorContractDetailServiceImpl extends BaseServiceImpl<AuditorContractDetailMapper, AuditorContractDetailEntity> implements IAuditorContractDetailService {

}
