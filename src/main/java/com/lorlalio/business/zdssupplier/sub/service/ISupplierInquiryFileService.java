/*
 * Service contract for SupplierInquiryFileEntity records, offering only the IBaseService
 * operations for that entity.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierInquiryFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierInquiryFileService  extends IBaseService<SupplierInquiryFileEntity> {
}
