package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierChangeManagerEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 分包供应商变更项目经理 服务类
 */
public interface ISupplierChangeManagerService extends IBaseService<SupplierChangeManagerEntity> {
}
