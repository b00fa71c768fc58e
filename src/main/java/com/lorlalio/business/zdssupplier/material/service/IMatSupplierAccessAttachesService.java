/*
 * Service contract for MatSupplierAccessAttachesEntity records; it declares nothing beyond
 * IBaseService.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAccessAttachesEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMatSupplierAccessAttachesService extends IBaseService<MatSupplierAccessAttachesEntity> {
}
