package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubDocumentSupplierDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 标段分包招标采购计划与供应商物资关联明细表服务类
 *
 */
public interface ISubDocumentSupplierDetailService extends IBaseService<SubDocumentSupplierDetailEntity> {

}
