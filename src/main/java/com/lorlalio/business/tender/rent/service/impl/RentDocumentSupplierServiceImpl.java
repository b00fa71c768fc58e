/*
 * Exposes, as bean rentDocumentSupplierService, the generic behaviour of BaseServiceImpl bound to
 * RentDocumentSupplierMapper and RentDocumentSupplierEntity, adding no methods or fields of its
 * own.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.business.tender.rent.bean.RentDocumentSupplierEntity;
import com.lorlalio.business.tender.rent.mapper.RentDocumentSupplierMapper;
import com.lorlalio.business.tender.rent.service.IRentDocumentSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentDocumentSupplierService")
public class RentDocumentSupplierServiceImpl extends BaseServiceImpl<RentDocumentSupplierMapper, RentDocumentSupplierEntity> implements IRentDocumentSupplierService {

}
