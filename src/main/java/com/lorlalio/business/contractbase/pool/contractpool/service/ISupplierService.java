package com.lorlalio.business.contractbase.pool.contractpool.service;

import com.lorlalio.business.contractbase.pool.contractpool.bean.SupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商表
 */
public interface ISupplierService extends IBaseService<SupplierEntity> {

}
