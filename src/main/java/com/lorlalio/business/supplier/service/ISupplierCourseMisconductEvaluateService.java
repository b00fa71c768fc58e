/*
 * Extends the base service for course misconduct evaluations with one operation keyed by a
 * misconduct record id, named like SupplierCourseMisconductEvaluateMapper's method.
 */
package com.lorlalio.business.supplier.service;

import com.lorlalio.business.supplier.bean.SupplierCourseMisconductEvaluateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商过程考核不良行为评价
 */
public interface ISupplierCourseMisconductEvaluateService extends IBaseService<SupplierCourseMisconductEvaluateEntity> {

    void updateDrByMisconductRecordId(Long misconductRecordId);
}
