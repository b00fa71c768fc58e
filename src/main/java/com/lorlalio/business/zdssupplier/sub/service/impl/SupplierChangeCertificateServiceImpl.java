/*
 * Persistence service for supplier change certificate rows; all of its storage behaviour is
 * inherited from BaseServiceImpl bound to SupplierChangeCertificateMapper and this entity type,
 * with nothing added.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeCertificateEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierChangeCertificateMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierChangeCertificateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name differs from the workflow hook bean "supplierChangeCertificate", so the two are
 * registered separately.
 */
@Service("supplierChangeCertificateService")
public class SupplierChangeCertificateServiceImpl extends BaseServiceImpl<SupplierChangeCertificateMapper, SupplierChangeCertificateEntity> implements ISupplierChangeCertificateService {
}
