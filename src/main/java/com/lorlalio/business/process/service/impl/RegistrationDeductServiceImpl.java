/*
 * Spring bean registrationDeductService that gives RegistrationDeductEntity its data access
 * through the generic BaseServiceImpl with RegistrationDeductMapper; it declares no members of its
 * own.
 */
package com.lorlalio.business.process.service.impl;

import com.lorlalio.business.process.bean.RegistrationDeductEntity;
import com.lorlalio.business.process.mapper.RegistrationDeductMapper;
import com.lorlalio.business.process.service.IRegistrationDeductService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("registrationDeductService")
public class RegistrationDeductServiceImpl extends BaseServiceImpl<RegistrationDeductMapper, RegistrationDeductEntity> implements IRegistrationDeductService {


}
