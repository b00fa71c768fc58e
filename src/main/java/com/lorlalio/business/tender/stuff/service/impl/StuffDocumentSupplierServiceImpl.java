/*
 * Service for document supplier rows, built on BaseServiceImpl with StuffDocumentSupplierMapper;
 * it adds no methods.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.stuff.bean.StuffDocumentSupplierEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffDocumentSupplierMapper;
import com.lorlalio.business.tender.stuff.service.IStuffDocumentSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean stuffDocumentSupplierService, the name callers inject it by.
 */
@Service("stuffDocumentSupplierService")
public class StuffDocumentSupplierServiceImpl extends BaseServiceImpl<StuffDocumentSupplierMapper, StuffDocumentSupplierEntity> implements IStuffDocumentSupplierService {

}
