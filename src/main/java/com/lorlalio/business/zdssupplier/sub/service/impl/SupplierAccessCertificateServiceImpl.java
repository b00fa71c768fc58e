/*
 * Service for SupplierAccessCertificateEntity rows, registered as
 * "supplierAccessCertificateService". All its behavior comes from BaseServiceImpl bound to
 * SupplierAccessCertificateMapper; it adds nothing of its own.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessCertificateEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierAccessCertificateMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierAccessCertificateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierAccessCertificateService")
public class SupplierAccessCertificateServiceImpl extends BaseServiceImpl<SupplierAccessCertificateMapper, SupplierAccessCertificateEntity> implements ISupplierAccessCertificateService {

}
