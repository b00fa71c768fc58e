/*
 * Adds one batch lookup to IBaseService for MatSupplierManagerEntity, taking a list of Long
 * category ids and returning a list of entities.
 */
package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.MatSupplierManagerEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IMatSupplierManagerService extends IBaseService<MatSupplierManagerEntity> {

    List<MatSupplierManagerEntity> getAllByCategoryIds(List<Long> categoryIds);
}
