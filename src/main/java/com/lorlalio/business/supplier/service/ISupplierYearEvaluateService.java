package com.lorlalio.business.supplier.service;

import com.lorlalio.business.supplier.bean.SupplierYearEvaluateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商年度考评
 */
public interface ISupplierYearEvaluateService extends IBaseService<SupplierYearEvaluateEntity> {

}
