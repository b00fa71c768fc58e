/*
 * Declares the service contract for SupplierChangeAttachesEntity records, with nothing added
 * beyond IBaseService.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeAttachesEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierChangeAttachesService extends IBaseService<SupplierChangeAttachesEntity> {
}
