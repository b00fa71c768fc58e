/*
 * Data service for year review evaluation entities, registered as
 * supplierYearReviewEvaluateService. All of its behaviour is inherited from BaseServiceImpl over
 * SupplierYearReviewEvaluateMapper.
 */
package com.lorlalio.business.supplier.service.impl;

import com.lorlalio.business.supplier.bean.SupplierYearReviewEvaluateEntity;
import com.lorlalio.business.supplier.mapper.SupplierYearReviewEvaluateMapper;
import com.lorlalio.business.supplier.service.ISupplierYearReviewEvaluateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierYearReviewEvaluateService")
public class SupplierYearReviewEvaluateServiceImpl extends BaseServiceImpl<SupplierYearReviewEvaluateMapper, SupplierYearReviewEvaluateEntity> implements ISupplierYearReviewEvaluateService {
}
