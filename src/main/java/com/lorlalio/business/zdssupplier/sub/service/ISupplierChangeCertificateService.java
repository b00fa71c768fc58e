/*
 * Declares the service contract for SupplierChangeCertificateEntity records, with nothing added
 * beyond IBaseService.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeCertificateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierChangeCertificateService extends IBaseService<SupplierChangeCertificateEntity> {
}
