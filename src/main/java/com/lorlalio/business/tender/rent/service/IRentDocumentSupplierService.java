/*
 * Binds IBaseService to RentDocumentSupplierEntity and declares no operations of its own beyond
 * it.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentDocumentSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentDocumentSupplierService extends IBaseService<RentDocumentSupplierEntity> {

}
