/*
 * Gives CRUD access to supplier attachment rows through the inherited BaseServiceImpl operations,
 * with no methods of its own.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAttachesEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierAttachesMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierAttachesService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("matSupplierAttachesService")
public class MatSupplierAttachesServiceImpl extends BaseServiceImpl<MatSupplierAttachesMapper, MatSupplierAttachesEntity> implements IMatSupplierAttachesService {
}
