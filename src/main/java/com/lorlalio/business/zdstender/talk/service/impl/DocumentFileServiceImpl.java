/*
 * Spring bean documentFileService serving DocumentFileEntity through DocumentFileMapper; it adds
 * no code, so all behaviour is BaseServiceImpl's.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.lorlalio.business.zdstender.talk.bean.DocumentFileEntity;
import com.lorlalio.business.zdstender.talk.mapper.DocumentFileMapper;
import com.lorlalio.business.zdstender.talk.service.IDocumentFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("documentFileService")
public class DocumentFileServiceImpl extends BaseServiceImpl<DocumentFileMapper, DocumentFileEntity> implements IDocumentFileService {

}
