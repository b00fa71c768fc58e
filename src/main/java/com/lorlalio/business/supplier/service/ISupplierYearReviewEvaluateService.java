package com.lorlalio.business.supplier.service;

import com.lorlalio.business.supplier.bean.SupplierYearReviewEvaluateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商年度评价评审项
 */
public interface ISupplierYearReviewEvaluateService extends IBaseService<SupplierYearReviewEvaluateEntity> {
}
