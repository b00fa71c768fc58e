/*
 * Binds IBaseService to RentDocumentSchemeEntity and declares no operations of its own beyond it.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentDocumentSchemeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentDocumentSchemeService extends IBaseService<RentDocumentSchemeEntity> {

}
