/*
 * Spring bean registrationDetailService that serves RegistrationDetailEntity through
 * BaseServiceImpl and RegistrationDetailMapper; every operation it has comes from that base class.
 */
package com.lorlalio.business.process.service.impl;

import com.lorlalio.business.process.bean.RegistrationDetailEntity;
import com.lorlalio.business.process.mapper.RegistrationDetailMapper;
import com.lorlalio.business.process.service.IRegistrationDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("registrationDetailService")
public class RegistrationDetailServiceImpl extends BaseServiceImpl<RegistrationDetailMapper, RegistrationDetailEntity> implements IRegistrationDetailService {


}
