package com.lorlalio.business.supplier.mapper;

import com.lorlalio.business.supplier.bean.SupplierCourseEvaluateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商过程考核（季度评价）
 */
@Mapper
public interface SupplierCourseEvaluateMapper extends BaseCrudMapper<SupplierCourseEvaluateEntity> {
}
