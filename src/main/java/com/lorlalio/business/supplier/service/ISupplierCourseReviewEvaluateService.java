package com.lorlalio.business.supplier.service;

import com.lorlalio.business.supplier.bean.SupplierCourseReviewEvaluateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商过程考核评审项
 */
public interface ISupplierCourseReviewEvaluateService extends IBaseService<SupplierCourseReviewEvaluateEntity> {
}
