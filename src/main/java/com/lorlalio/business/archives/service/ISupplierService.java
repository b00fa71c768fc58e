package com.lorlalio.business.archives.service;

import com.lorlalio.business.archives.bean.SupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 供应商档案表 服务类
 * </p>
 *
 */
public interface ISupplierService extends IBaseService<SupplierEntity> {

}
