/*
 * Adds to the generic base service for supplier level entities one method that takes a level
 * entity and returns a String.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierLevelEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商等级信息接口
 */
public interface IMatSupplierLevelService extends IBaseService<MatSupplierLevelEntity> {
    String pushErp(MatSupplierLevelEntity entity);
}
