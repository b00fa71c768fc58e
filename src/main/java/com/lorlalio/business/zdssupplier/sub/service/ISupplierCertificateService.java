/*
 * Declares the service contract for SupplierCertificateEntity records and adds nothing beyond
 * IBaseService.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierCertificateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;


public interface ISupplierCertificateService extends IBaseService<SupplierCertificateEntity> {
}
