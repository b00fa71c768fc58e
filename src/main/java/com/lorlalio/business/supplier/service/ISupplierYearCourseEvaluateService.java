/*
 * Extends the base service for year course evaluations with one operation keyed by a year
 * evaluation id, named like the mapper's method.
 */
package com.lorlalio.business.supplier.service;

import com.lorlalio.business.supplier.bean.SupplierYearCourseEvaluateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商年度评价的过程考核
 */
public interface ISupplierYearCourseEvaluateService extends IBaseService<SupplierYearCourseEvaluateEntity> {

    void updateDrByYearEvaluateId(Long yearEvaluateId);
}
