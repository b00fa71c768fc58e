/*
 * Spring bean named certificateDeleteService that implements ICertificateService by extending
 * BaseServiceImpl over CertificateMapper and CertificateEntity, adding no methods; because
 * certificateService has the same interface, injecting ICertificateService by type alone matches
 * both beans.
 */
package com.lorlalio.business.dataexchange.service.impl;

import com.lorlalio.business.dataexchange.bean.CertificateEntity;
import com.lorlalio.business.dataexchange.mapper.CertificateMapper;
import com.lorlalio.business.dataexchange.service.ICertificateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("certificateDeleteService")
public class CertificateDeleteImpl extends BaseServiceImpl<CertificateMapper, CertificateEntity> implements ICertificateService {
}
