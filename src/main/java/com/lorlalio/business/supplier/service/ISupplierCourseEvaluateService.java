package com.lorlalio.business.supplier.service;

import com.lorlalio.business.supplier.bean.SupplierCourseEvaluateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商过程考核（季度评价）
 */
public interface ISupplierCourseEvaluateService extends IBaseService<SupplierCourseEvaluateEntity> {
}
