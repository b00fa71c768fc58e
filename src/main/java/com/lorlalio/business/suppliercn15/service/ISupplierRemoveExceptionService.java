package com.lorlalio.business.suppliercn15.service;

import com.lorlalio.business.suppliercn15.bean.SupplierRemoveExceptionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商解除异常 服务类
 */
public interface ISupplierRemoveExceptionService extends IBaseService<SupplierRemoveExceptionEntity> {
}
