package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierChangeMaterialInfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 供应商信息变更物料详细信息子表 服务类
 * </p>
 *
 */
public interface IMatSupplierChangeMaterialInfoService extends IBaseService<MatSupplierChangeMaterialInfoEntity> {

}
