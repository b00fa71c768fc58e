/*
 * Binds IBaseService to RentDocumentSupplierDetailEntity and declares no operations of its own
 * beyond it.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentDocumentSupplierDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentDocumentSupplierDetailService extends IBaseService<RentDocumentSupplierDetailEntity> {

}
