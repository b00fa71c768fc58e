/*
 * Binds SubDocumentSupplierMapper and SubDocumentSupplierEntity into BaseServiceImpl and publishes
 * the result as the bean subDocumentSupplierService; every operation is inherited, since the body
 * is empty.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.business.tender.sub.bean.SubDocumentSupplierEntity;
import com.lorlalio.business.tender.sub.mapper.SubDocumentSupplierMapper;
import com.lorlalio.business.tender.sub.service.ISubDocumentSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subDocumentSupplierService")
public class SubDocumentSupplierServiceImpl extends BaseServiceImpl<SubDocumentSupplierMapper, SubDocumentSupplierEntity> implements ISubDocumentSupplierService {

}
