/*
 * Spring bean enterpriseCertificationService for EnterpriseCertificationEntity. The class declares
 * nothing; BaseServiceImpl, working through EnterpriseCertificationMapper, supplies every
 * IEnterpriseCertificationService operation.
 */
package com.lorlalio.business.honesty.service.impl;

import com.lorlalio.business.honesty.bean.EnterpriseCertificationEntity;
import com.lorlalio.business.honesty.mapper.EnterpriseCertificationMapper;
import com.lorlalio.business.honesty.service.IEnterpriseCertificationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("enterpriseCertificationService")
public class EnterpriseCertificationServiceImpl extends BaseServiceImpl<EnterpriseCertificationMapper, EnterpriseCertificationEntity> implements IEnterpriseCertificationService {
}
