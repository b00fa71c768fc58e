/*
 * Declares the service contract for SupplierManagerChangeEntity records, with nothing added beyond
 * IBaseService.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierManagerChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierManagerChangeService extends IBaseService<SupplierManagerChangeEntity> {
}
