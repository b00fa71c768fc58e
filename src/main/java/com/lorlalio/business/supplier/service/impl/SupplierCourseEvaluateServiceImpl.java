/*
 * Bean "supplierCourseEvaluateService" for course evaluation entities. It adds no members, so its
 * behaviour comes from BaseServiceImpl over SupplierCourseEvaluateMapper.
 */
package com.lorlalio.business.supplier.service.impl;

import com.lorlalio.business.supplier.bean.SupplierCourseEvaluateEntity;
import com.lorlalio.business.supplier.mapper.SupplierCourseEvaluateMapper;
import com.lorlalio.business.supplier.service.ISupplierCourseEvaluateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierCourseEvaluateService")
public class SupplierCourseEvaluateServiceImpl extends BaseServiceImpl<SupplierCourseEvaluateMapper, SupplierCourseEvaluateEntity> implements ISupplierCourseEvaluateService {

}
