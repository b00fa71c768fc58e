/*
 * Spring bean "documentSupplierService" that ties DocumentSupplierMapper to DocumentSupplierEntity
 * through BaseServiceImpl; with no members of its own, all its data access comes from the base
 * class.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.lorlalio.business.zdstender.talk.bean.DocumentSupplierEntity;
import com.lorlalio.business.zdstender.talk.mapper.DocumentSupplierMapper;
import com.lorlalio.business.zdstender.talk.service.IDocumentSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("documentSupplierService")
public class DocumentSupplierServiceImpl extends BaseServiceImpl<DocumentSupplierMapper, DocumentSupplierEntity> implements IDocumentSupplierService {

}
