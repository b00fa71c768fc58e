/*
 * Service contract for DocumentSupplierFileEntity, adding no methods of its own to those inherited
 * from IBaseService.
 */
package com.lorlalio.business.zdstender.talk.service;

import com.lorlalio.business.zdstender.talk.bean.DocumentSupplierFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDocumentSupplierFileService extends IBaseService<DocumentSupplierFileEntity> {

}
