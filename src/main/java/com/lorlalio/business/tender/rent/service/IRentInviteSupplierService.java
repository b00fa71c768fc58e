/*
 * Binds IBaseService to RentInviteSupplierEntity and declares no operations of its own beyond it.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentInviteSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentInviteSupplierService extends IBaseService<RentInviteSupplierEntity> {

}
