/*
 * Spring service bean for supplier-level file records. It relies wholly on BaseServiceImpl, bound
 * to the level-file mapper and entity.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierLevelFileEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierLevelFileMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierLevelFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean is registered under this explicit name rather than the class-derived default.
 */
@Service("matSupplierLevelFileService")
public class MatSupplierLevelFileServiceImpl extends BaseServiceImpl<MatSupplierLevelFileMapper, MatSupplierLevelFileEntity> implements IMatSupplierLevelFileService {
}
