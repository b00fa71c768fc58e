package com.lorlalio.business.supplier.mapper;

import com.lorlalio.business.supplier.bean.SupplierYearReviewEvaluateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商年度评价评审项
 */
@Mapper
public interface SupplierYearReviewEvaluateMapper extends BaseCrudMapper<SupplierYearReviewEvaluateEntity> {
}
