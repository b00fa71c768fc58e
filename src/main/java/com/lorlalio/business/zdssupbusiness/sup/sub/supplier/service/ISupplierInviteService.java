package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierInviteEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 分包供应商准入邀请
 */
public interface ISupplierInviteService extends IBaseService<SupplierInviteEntity> {

}
