/*
 * Service contract for document supplier detail rows, adding nothing to IBaseService.
 */
package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffDocumentSupplierDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStuffDocumentSupplierDetailService extends IBaseService<StuffDocumentSupplierDetailEntity> {

}
