/*
 * Spring bean documentSellService serving DocumentSellEntity through DocumentSellMapper; it adds
 * no code, so all behaviour is BaseServiceImpl's.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.lorlalio.business.zdstender.talk.bean.DocumentSellEntity;
import com.lorlalio.business.zdstender.talk.mapper.DocumentSellMapper;
import com.lorlalio.business.zdstender.talk.service.IDocumentSellService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("documentSellService")
public class DocumentSellServiceImpl extends BaseServiceImpl<DocumentSellMapper, DocumentSellEntity> implements IDocumentSellService {

}
