/*
 * Declares the service contract for SupplierAttachesEntity records and adds nothing beyond
 * IBaseService.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierAttachesEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;


public interface ISupplierAttachesService extends IBaseService<SupplierAttachesEntity> {
}
