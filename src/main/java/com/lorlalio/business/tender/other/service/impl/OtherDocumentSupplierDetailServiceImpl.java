/*
 * Provides the persistence service for OtherDocumentSupplierDetailEntity by extending
 * BaseServiceImpl with OtherDocumentSupplierDetailMapper; it adds no methods, so all behavior
 * comes from the base class, and it is registered as otherDocumentSupplierDetailService.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.business.tender.other.bean.OtherDocumentSupplierDetailEntity;
import com.lorlalio.business.tender.other.mapper.OtherDocumentSupplierDetailMapper;
import com.lorlalio.business.tender.other.service.IOtherDocumentSupplierDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("otherDocumentSupplierDetailService")
public class OtherDocumentSupplierDetailServiceImpl extends BaseServiceImpl<OtherDocumentSupplierDetailMapper, OtherDocumentSupplierDetailEntity> implements IOtherDocumentSupplierDetailService {
}
