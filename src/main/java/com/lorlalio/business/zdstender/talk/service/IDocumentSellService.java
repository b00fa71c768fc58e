/*
 * Service contract for DocumentSellEntity with only the inherited operations.
 */
package com.lorlalio.business.zdstender.talk.service;

import com.lorlalio.business.zdstender.talk.bean.DocumentSellEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDocumentSellService extends IBaseService<DocumentSellEntity> {

}
