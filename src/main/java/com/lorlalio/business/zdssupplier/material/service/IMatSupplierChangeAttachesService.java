package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeAttachesEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;


/**
 * 本期供应商附件变更Attaches service接口
 *
 */
public interface IMatSupplierChangeAttachesService extends IBaseService<MatSupplierChangeAttachesEntity> {
}
