package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierLevelFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商等级附件接口
 */
public interface IMatSupplierLevelFileService extends IBaseService<MatSupplierLevelFileEntity> {
}
