/*
 * Persistence service for the attachment rows of a supplier state adjustment; it adds nothing
 * beyond the CRUD it inherits from BaseServiceImpl, bound to its mapper and entity.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierStateFileEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierStateFileMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierStateFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierStateFileService")
public class SupplierStateFileServiceImpl extends BaseServiceImpl<SupplierStateFileMapper, SupplierStateFileEntity> implements ISupplierStateFileService {
}
