package com.lorlalio.business.dataexchange.service.impl;

import com.lorlalio.business.dataexchange.bean.CertificateEntity;
import com.lorlalio.business.dataexchange.mapper.CertificateMapper;
import com.lorlalio.business.dataexchange.service.ICertificateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Bean name certificateService.
 */
@Service("certificateService")
public class CertificateImpl extends BaseServiceImpl<CertificateMapper, CertificateEntity> implements ICertificateService {
}
