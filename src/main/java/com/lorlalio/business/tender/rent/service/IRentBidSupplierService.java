/*
 * Binds IBaseService to RentBidSupplierEntity and declares no operations of its own.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentBidSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentBidSupplierService extends IBaseService<RentBidSupplierEntity> {

}
