package com.lorlalio.business.supbusiness.prosub.process.service;

import com.lorlalio.business.supbusiness.prosub.process.bean.RegistrationTeamEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The team rows of the odd-job registrations.
 */
public interface IRegistrationTeamService extends IBaseService<RegistrationTeamEntity> {
}
