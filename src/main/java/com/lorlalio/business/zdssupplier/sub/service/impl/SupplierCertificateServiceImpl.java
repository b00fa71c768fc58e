/*
 * Spring bean supplierCertificateService that declares no members. Every operation on
 * SupplierCertificateEntity rows through SupplierCertificateMapper comes from the inherited
 * BaseServiceImpl.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierCertificateEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierCertificateMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierCertificateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierCertificateService")
public class SupplierCertificateServiceImpl extends BaseServiceImpl<SupplierCertificateMapper, SupplierCertificateEntity> implements ISupplierCertificateService {
}
