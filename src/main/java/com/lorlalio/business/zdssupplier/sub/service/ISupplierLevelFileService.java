/*
 * Service contract for SupplierLevelFileEntity records, offering only the IBaseService operations
 * for that entity.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierLevelFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierLevelFileService  extends IBaseService<SupplierLevelFileEntity> {
}
