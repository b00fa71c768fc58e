/*
 * Registers the Spring bean rmatDocumentSupplierService for RmatDocumentSupplierEntity rows. It
 * has an empty body, so all behaviour is inherited from BaseServiceImpl through
 * RmatDocumentSupplierMapper or taken from interface defaults.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.business.tender.rmat.bean.RmatDocumentSupplierEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatDocumentSupplierMapper;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rmatDocumentSupplierService")
public class RmatDocumentSupplierServiceImpl extends BaseServiceImpl<RmatDocumentSupplierMapper, RmatDocumentSupplierEntity> implements IRmatDocumentSupplierService {
}
