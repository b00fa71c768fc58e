package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierChangeAttachesEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 供应商信息变更附件子表 服务类
 * </p>
 *
 */
public interface IMatSupplierChangeAttachesService extends IBaseService<MatSupplierChangeAttachesEntity> {

}
