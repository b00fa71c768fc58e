package com.lorlalio.business.supplier.service;

import com.lorlalio.business.supplier.bean.SupplierMisconductRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商不良行为记录
 */
public interface ISupplierMisconductRecordService extends IBaseService<SupplierMisconductRecordEntity> {
}
