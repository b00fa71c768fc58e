/*
 * Spring bean registrationTeamService that serves RegistrationTeamEntity through BaseServiceImpl
 * and RegistrationTeamMapper, with no members declared in its own body.
 */
package com.lorlalio.business.process.service.impl;

import com.lorlalio.business.process.bean.RegistrationTeamEntity;
import com.lorlalio.business.process.mapper.RegistrationTeamMapper;
import com.lorlalio.business.process.service.IRegistrationTeamService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("registrationTeamService")
public class RegistrationTeamServiceImpl extends BaseServiceImpl<RegistrationTeamMapper, RegistrationTeamEntity> implements IRegistrationTeamService {


}
