package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAttachesEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 本期供应商附件service接口
 *
 */
public interface IMatSupplierAttachesService extends IBaseService<MatSupplierAttachesEntity> {
}
