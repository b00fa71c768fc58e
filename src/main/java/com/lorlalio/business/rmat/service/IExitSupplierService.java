package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.ExitSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 退场主供应商 服务类
 * </p>
 *
 */
public interface IExitSupplierService extends IBaseService<ExitSupplierEntity> {

}
