/*
 * Exposes only the generic base service operations for SubBidSupplierEntity and declares no
 * methods of its own.
 */
package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubBidSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISubBidSupplierService extends IBaseService<SubBidSupplierEntity> {

}
