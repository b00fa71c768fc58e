/*
 * Provides the persistence service for OtherDocumentSupplierEntity by extending BaseServiceImpl
 * with OtherDocumentSupplierMapper; all behavior is inherited from the base class, under the bean
 * name otherDocumentSupplierService.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.business.tender.other.bean.OtherDocumentSupplierEntity;
import com.lorlalio.business.tender.other.mapper.OtherDocumentSupplierMapper;
import com.lorlalio.business.tender.other.service.IOtherDocumentSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("otherDocumentSupplierService")
public class OtherDocumentSupplierServiceImpl extends BaseServiceImpl<OtherDocumentSupplierMapper, OtherDocumentSupplierEntity> implements IOtherDocumentSupplierService {
}
