package com.lorlalio.business.supplier.mapper;

import com.lorlalio.business.supplier.bean.SupplierYearReviewEvaluateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

/**
 * 供应商年度评价评审项
 */
public interface SupplierYearReviewEvaluateMapper extends BaseCrudMapper<SupplierYearReviewEvaluateEntity> {
}
