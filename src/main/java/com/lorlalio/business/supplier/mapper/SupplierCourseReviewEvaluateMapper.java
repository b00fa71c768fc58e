package com.lorlalio.business.supplier.mapper;

import com.lorlalio.business.supplier.bean.SupplierCourseReviewEvaluateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商过程考核评审项
 */
@Mapper
public interface SupplierCourseReviewEvaluateMapper extends BaseCrudMapper<SupplierCourseReviewEvaluateEntity> {
}
