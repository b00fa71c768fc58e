/*
 * Service contract for DocumentSupplierEntity, adding no methods of its own to those inherited
 * from IBaseService.
 */
package com.lorlalio.business.zdstender.talk.service;

import com.lorlalio.business.zdstender.talk.bean.DocumentSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDocumentSupplierService extends IBaseService<DocumentSupplierEntity> {

}
