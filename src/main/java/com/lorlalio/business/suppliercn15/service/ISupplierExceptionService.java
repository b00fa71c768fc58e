package com.lorlalio.business.suppliercn15.service;

import com.lorlalio.business.suppliercn15.bean.SupplierExceptionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商异常处置单 服务类
 */
public interface ISupplierExceptionService extends IBaseService<SupplierExceptionEntity> {
}
