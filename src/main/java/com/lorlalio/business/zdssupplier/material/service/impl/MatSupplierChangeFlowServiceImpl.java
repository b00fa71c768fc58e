/*
 * Stores supplier change flow rows through the inherited BaseServiceImpl operations, with no
 * methods of its own.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeFlowEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierChangeFlowMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierChangeFlowService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("matSupplierChangeFlowService")
public class MatSupplierChangeFlowServiceImpl extends BaseServiceImpl<MatSupplierChangeFlowMapper, MatSupplierChangeFlowEntity> implements IMatSupplierChangeFlowService {
}
