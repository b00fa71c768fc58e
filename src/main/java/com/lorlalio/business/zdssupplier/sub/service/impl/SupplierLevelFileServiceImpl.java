/*
 * CRUD service for SupplierLevelFileEntity under the bean name "supplierLevelFileService". Every
 * operation it offers is inherited from BaseServiceImpl with SupplierLevelFileMapper, and it adds
 * no methods of its own.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierLevelFileEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierLevelFileMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierLevelFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierLevelFileService")
public class SupplierLevelFileServiceImpl extends BaseServiceImpl<SupplierLevelFileMapper, SupplierLevelFileEntity> implements ISupplierLevelFileService {




}
