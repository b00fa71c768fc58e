/*
 * Service for document supplier detail rows. It pairs StuffDocumentSupplierDetailMapper with the
 * entity in BaseServiceImpl and adds no methods.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.stuff.bean.StuffDocumentSupplierDetailEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffDocumentSupplierDetailMapper;
import com.lorlalio.business.tender.stuff.service.IStuffDocumentSupplierDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean stuffDocumentSupplierDetailService, the name callers inject it by.
 */
@Service("stuffDocumentSupplierDetailService")
public class StuffDocumentSupplierDetailServiceImpl extends BaseServiceImpl<StuffDocumentSupplierDetailMapper, StuffDocumentSupplierDetailEntity> implements IStuffDocumentSupplierDetailService {

}
