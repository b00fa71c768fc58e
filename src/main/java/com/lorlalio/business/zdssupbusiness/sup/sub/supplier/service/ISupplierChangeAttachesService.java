package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierChangeAttachesEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 分包供应商变更附件 服务类
 */
public interface ISupplierChangeAttachesService extends IBaseService<SupplierChangeAttachesEntity> {
}
