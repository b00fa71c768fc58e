/*
 * Provides the data-access service for supplier access attachment entities by inheriting all
 * operations from BaseServiceImpl, bound to SupplierAccessAttachesMapper, and adds no methods of
 * its own.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessAttachesEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierAccessAttachesMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierAccessAttachesService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierAccessAttachesService")
public class SupplierAccessAttachesServiceImpl extends BaseServiceImpl<SupplierAccessAttachesMapper, SupplierAccessAttachesEntity> implements ISupplierAccessAttachesService {

}
