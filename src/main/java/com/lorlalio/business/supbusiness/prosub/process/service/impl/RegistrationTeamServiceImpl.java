/*
 * Spring service bean named registrationTeamService for registration team entities; it adds no
 * logic and inherits all persistence operations from BaseServiceImpl over RegistrationTeamMapper.
 */
package com.lorlalio.business.supbusiness.prosub.process.service.impl;

import com.lorlalio.business.supbusiness.prosub.process.bean.RegistrationTeamEntity;
import com.lorlalio.business.supbusiness.prosub.process.mapper.RegistrationTeamMapper;
import com.lorlalio.business.supbusiness.prosub.process.service.IRegistrationTeamService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("registrationTeamService")
public class RegistrationTeamServiceImpl extends BaseServiceImpl<RegistrationTeamMapper, RegistrationTeamEntity> implements IRegistrationTeamService {
}
