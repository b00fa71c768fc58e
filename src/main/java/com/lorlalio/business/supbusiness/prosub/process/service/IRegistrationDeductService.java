package com.lorlalio.business.supbusiness.prosub.process.service;

import com.lorlalio.business.supbusiness.prosub.process.bean.RegistrationDeductEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * The deduction rows of the odd-job registrations.
 */
public interface IRegistrationDeductService extends IBaseService<RegistrationDeductEntity> {

    /** The rows of one registration. */
    List<RegistrationDeductEntity> findAllByRegistryId(Long registryId);
}
