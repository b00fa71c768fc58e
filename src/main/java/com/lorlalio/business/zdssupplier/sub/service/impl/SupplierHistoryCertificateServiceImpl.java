/*
 * Gives supplier history certificate records their create, read, update and delete operations by
 * inheriting all of them from BaseServiceImpl, bound to SupplierHistoryCertificateMapper and its
 * entity; nothing is overridden.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierHistoryCertificateEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierHistoryCertificateMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierHistoryCertificateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierHistoryCertificateService")
public class SupplierHistoryCertificateServiceImpl extends BaseServiceImpl<SupplierHistoryCertificateMapper, SupplierHistoryCertificateEntity> implements ISupplierHistoryCertificateService {

}
