/*
 * Data-access service for SupplierChangeAttachesEntity rows through SupplierChangeAttachesMapper,
 * registered as the supplierChangeAttachesService bean. It adds nothing to the CRUD inherited from
 * BaseServiceImpl and serves ISupplierChangeAttachesService with it.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.impl;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierChangeAttachesEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper.SupplierChangeAttachesMapper;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierChangeAttachesService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierChangeAttachesService")
public class SupplierChangeAttachesServiceImpl extends BaseServiceImpl<SupplierChangeAttachesMapper, SupplierChangeAttachesEntity> implements ISupplierChangeAttachesService {
}
