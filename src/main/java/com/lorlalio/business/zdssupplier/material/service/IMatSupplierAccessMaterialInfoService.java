/*
 * Service contract for supplier access material info that adds a list lookup keyed by an access id
 * to the inherited IBaseService operations.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAccessMaterialInfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IMatSupplierAccessMaterialInfoService extends IBaseService<MatSupplierAccessMaterialInfoEntity> {
    List<MatSupplierAccessMaterialInfoEntity> getAllByAccessId(Long accessId);
}
