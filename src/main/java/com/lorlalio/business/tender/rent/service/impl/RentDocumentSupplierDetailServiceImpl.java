/*
 * Exposes, as bean rentDocumentSupplierDetailService, the generic behaviour of BaseServiceImpl
 * bound to RentDocumentSupplierDetailMapper and RentDocumentSupplierDetailEntity; it adds no
 * methods or fields, so every call runs the inherited code.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.business.tender.rent.bean.RentDocumentSupplierDetailEntity;
import com.lorlalio.business.tender.rent.mapper.RentDocumentSupplierDetailMapper;
import com.lorlalio.business.tender.rent.service.IRentDocumentSupplierDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentDocumentSupplierDetailService")
public class RentDocumentSupplierDetailServiceImpl extends BaseServiceImpl<RentDocumentSupplierDetailMapper, RentDocumentSupplierDetailEntity> implements IRentDocumentSupplierDetailService {

}
