/*
 * Provides persistence for supplier change certificate rows by binding the certificate mapper and
 * entity to the framework's generic base service; every operation comes from BaseServiceImpl.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.impl;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierChangeCertificateEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper.SupplierChangeCertificateMapper;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierChangeCertificateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as supplierChangeCertificateService so it can be injected by that name.
 */
@Service("supplierChangeCertificateService")
public class SupplierChangeCertificateServiceImpl extends BaseServiceImpl<SupplierChangeCertificateMapper, SupplierChangeCertificateEntity> implements ISupplierChangeCertificateService {

}
