package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubBidSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 招标供应商意向名单（投标的供应商来自此处）
 */
public interface IProsubBidSupplierService extends IBaseService<ProsubBidSupplierEntity> {

}
