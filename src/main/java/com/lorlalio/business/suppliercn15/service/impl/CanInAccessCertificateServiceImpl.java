/*
 * A Spring service for CanInAccessCertificateEntity rows. It inherits everything from
 * BaseServiceImpl over CanInAccessCertificateMapper and is registered under the bean name
 * "canInAccessCertificateService".
 */
package com.lorlalio.business.suppliercn15.service.impl;

import com.lorlalio.business.suppliercn15.bean.CanInAccessCertificateEntity;
import com.lorlalio.business.suppliercn15.mapper.CanInAccessCertificateMapper;
import com.lorlalio.business.suppliercn15.service.ICanInAccessCertificateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("canInAccessCertificateService")
public class CanInAccessCertificateServiceImpl extends BaseServiceImpl<CanInAccessCertificateMapper, CanInAccessCertificateEntity>
        implements ICanInAccessCertificateService {


}
