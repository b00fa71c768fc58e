/*
 * Spring bean named auditorUserDetailService that adds no logic; all its behaviour is inherited
 * from BaseServiceImpl working over AuditorUserDetailMapper.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.service.impl;

import com.lorlalio.business.zdsmaterial.sub.fee.bean.AuditorUserDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.fee.mapper.AuditorUserDetailMapper;
import com.lorlalio.business.zdsmaterial.sub.fee.service.IAuditorUserDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Lookups by name depend on this exact bean name string, so keep it stable.
 */
@Service("auditorUserDetailService")
public class AuditorUserDetailServiceImpl extends BaseServiceImpl<AuditorUserDetailMapper, AuditorUserDetailEntity> implements IAuditorUserDetailService {

}
