package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubInviteSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 招标-邀请单-供应商明细
 */
public interface IProsubInviteSupplierService extends IBaseService<ProsubInviteSupplierEntity> {

}
