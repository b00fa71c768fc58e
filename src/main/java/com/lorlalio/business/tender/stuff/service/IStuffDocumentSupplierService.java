/*
 * Service contract for document supplier rows, adding nothing to IBaseService.
 */
package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffDocumentSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStuffDocumentSupplierService extends IBaseService<StuffDocumentSupplierEntity> {

}
