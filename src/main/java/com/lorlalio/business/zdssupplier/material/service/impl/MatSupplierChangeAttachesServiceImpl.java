/*
 * Exposes the generic BaseServiceImpl operations for MatSupplierChangeAttachesEntity through
 * MatSupplierChangeAttachesMapper, adding no members of its own.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeAttachesEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierChangeAttachesMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierChangeAttachesService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;


import org.springframework.stereotype.Service;

/**
 * All behaviour is inherited; the bean is registered as matSupplierChangeAttachesService.
 */
@Service("matSupplierChangeAttachesService")
public class MatSupplierChangeAttachesServiceImpl extends BaseServiceImpl<MatSupplierChangeAttachesMapper, MatSupplierChangeAttachesEntity> implements IMatSupplierChangeAttachesService {


}
