/*
 * Service contract for DocumentExtensionEntity with only the inherited operations.
 */
package com.lorlalio.business.zdstender.talk.service;

import com.lorlalio.business.zdstender.talk.bean.DocumentExtensionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDocumentExtensionService extends IBaseService<DocumentExtensionEntity> {

}
