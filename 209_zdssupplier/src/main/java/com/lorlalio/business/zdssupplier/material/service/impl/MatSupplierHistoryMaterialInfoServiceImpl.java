/*
 * Exposes supplier history material-info entities through a Spring service named
 * "matSupplierHistoryMaterialInfoService". It adds no members, so all of its operations are
 * inherited from BaseServiceImpl bound to the material-info mapper and entity types.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierHistoryMaterialInfoEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierHistoryMaterialInfoMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierHistoryMaterialInfoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("matSupplierHistoryMaterialInfoService")
public class MatSupplierHistoryMaterialInfoServiceImpl extends BaseServiceImpl<MatSupplierHistoryMaterialInfoMapper, MatSupplierHistoryMaterialInfoEntity> implements IMatSupplierHistoryMaterialInfoService {

}
