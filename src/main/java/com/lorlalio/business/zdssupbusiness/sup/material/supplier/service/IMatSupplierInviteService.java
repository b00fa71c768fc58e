package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierInviteEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 供应商邀请主表 服务类
 * </p>
 *
 */
public interface IMatSupplierInviteService extends IBaseService<MatSupplierInviteEntity> {

}
