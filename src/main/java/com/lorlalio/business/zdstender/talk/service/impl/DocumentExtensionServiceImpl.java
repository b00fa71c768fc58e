/*
 * Spring bean documentExtensionService serving DocumentExtensionEntity through
 * DocumentExtensionMapper; every behaviour comes from BaseServiceImpl, since the class adds no
 * code.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.lorlalio.business.zdstender.talk.bean.DocumentExtensionEntity;
import com.lorlalio.business.zdstender.talk.mapper.DocumentExtensionMapper;
import com.lorlalio.business.zdstender.talk.service.IDocumentExtensionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("documentExtensionService")
public class DocumentExtensionServiceImpl extends BaseServiceImpl<DocumentExtensionMapper, DocumentExtensionEntity> implements IDocumentExtensionService {

}
