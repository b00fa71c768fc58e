/*
 * Declares the service contract for SupplierAccessManagerEntity records, with nothing added beyond
 * IBaseService.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessManagerEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierAccessManagerService extends IBaseService<SupplierAccessManagerEntity> {

}
