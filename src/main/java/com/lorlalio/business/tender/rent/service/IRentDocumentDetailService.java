/*
 * Binds IBaseService to RentDocumentDetailEntity and declares no operations of its own beyond it.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentDocumentDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentDocumentDetailService extends IBaseService<RentDocumentDetailEntity> {

}
