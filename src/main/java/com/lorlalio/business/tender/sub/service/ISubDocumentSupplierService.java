package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubDocumentSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 标段分包招标采购计划与供应商招标包关联表服务类
 *
 */
public interface ISubDocumentSupplierService extends IBaseService<SubDocumentSupplierEntity> {

}
