package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherInviteSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 生产资料招标邀请明细数据分发投标商 服务类
 * </p>
 *
 */
public interface IOtherInviteSupplierService extends IBaseService<OtherInviteSupplierEntity> {

}
