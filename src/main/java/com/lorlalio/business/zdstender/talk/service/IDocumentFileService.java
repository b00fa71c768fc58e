/*
 * Service contract for DocumentFileEntity with only the inherited operations.
 */
package com.lorlalio.business.zdstender.talk.service;

import com.lorlalio.business.zdstender.talk.bean.DocumentFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDocumentFileService extends IBaseService<DocumentFileEntity> {

}
