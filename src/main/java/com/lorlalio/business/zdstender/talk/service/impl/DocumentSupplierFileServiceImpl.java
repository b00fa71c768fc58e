/*
 * Spring bean "documentSupplierFileService" that ties DocumentSupplierFileMapper to
 * DocumentSupplierFileEntity through BaseServiceImpl; it adds no members, so its data access is
 * exactly what the base class gives.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.lorlalio.business.zdstender.talk.bean.DocumentSupplierFileEntity;
import com.lorlalio.business.zdstender.talk.mapper.DocumentSupplierFileMapper;
import com.lorlalio.business.zdstender.talk.service.IDocumentSupplierFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("documentSupplierFileService")
public class DocumentSupplierFileServiceImpl extends BaseServiceImpl<DocumentSupplierFileMapper, DocumentSupplierFileEntity> implements IDocumentSupplierFileService {

}
