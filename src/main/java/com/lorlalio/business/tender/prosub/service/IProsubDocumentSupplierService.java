package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubDocumentSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 文件管理-供应商清单
 */
public interface IProsubDocumentSupplierService extends IBaseService<ProsubDocumentSupplierEntity> {

}
