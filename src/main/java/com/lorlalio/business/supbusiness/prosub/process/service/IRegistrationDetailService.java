package com.lorlalio.business.supbusiness.prosub.process.service;

import com.lorlalio.business.supbusiness.prosub.process.bean.RegistrationDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * The work rows of the odd-job registrations.
 */
public interface IRegistrationDetailService extends IBaseService<RegistrationDetailEntity> {

    /** The rows of one registration. */
    List<RegistrationDetailEntity> findAllByRegistryId(Long registryId);
}
