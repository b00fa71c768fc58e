/*
 * Service contract for SupplierStateFileEntity records, offering only the IBaseService operations
 * for that entity.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierStateFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierStateFileService  extends IBaseService<SupplierStateFileEntity> {
}
