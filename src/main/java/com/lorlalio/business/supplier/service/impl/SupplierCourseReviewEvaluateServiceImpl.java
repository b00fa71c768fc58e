/*
 * Data service for course review evaluation entities, registered as
 * supplierCourseReviewEvaluateService. It adds nothing of its own, so every operation comes from
 * BaseServiceImpl over SupplierCourseReviewEvaluateMapper.
 */
package com.lorlalio.business.supplier.service.impl;

import com.lorlalio.business.supplier.bean.SupplierCourseReviewEvaluateEntity;
import com.lorlalio.business.supplier.mapper.SupplierCourseReviewEvaluateMapper;
import com.lorlalio.business.supplier.service.ISupplierCourseReviewEvaluateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierCourseReviewEvaluateService")
public class SupplierCourseReviewEvaluateServiceImpl extends BaseServiceImpl<SupplierCourseReviewEvaluateMapper, SupplierCourseReviewEvaluateEntity> implements ISupplierCourseReviewEvaluateService {
}
