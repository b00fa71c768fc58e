package com.lorlalio.business.dataexchange.service.impl;

import com.lorlalio.business.dataexchange.bean.CertificateDeleteEntity;
import com.lorlalio.business.dataexchange.mapper.CertificateDeleteMapper;
import com.lorlalio.business.dataexchange.service.ICertificateDeleteService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Bean name certificateDeleteService: the deletion records, in their own table.
 */
@Service("certificateDeleteService")
public class CertificateDeleteImpl extends BaseServiceImpl<CertificateDeleteMapper, CertificateDeleteEntity> implements ICertificateDeleteService {
}
