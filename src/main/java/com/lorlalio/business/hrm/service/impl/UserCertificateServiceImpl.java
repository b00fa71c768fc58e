/*
 * Spring bean userCertificateService, which fulfils IUserCertificateService entirely through
 * BaseServiceImpl, typed with UserCertificateMapper for storage and UserCertificateEntity as the
 * record.
 */
package com.lorlalio.business.hrm.service.impl;

import com.lorlalio.business.hrm.bean.UserCertificateEntity;
import com.lorlalio.business.hrm.mapper.UserCertificateMapper;
import com.lorlalio.business.hrm.service.IUserCertificateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("userCertificateService")
public class UserCertificateServiceImpl extends BaseServiceImpl<UserCertificateMapper, UserCertificateEntity> implements IUserCertificateService {

}
