package com.lorlalio.business.evaluation.mapper;

import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalSummaryHqEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * SupplierMonthlyEvalSummaryHq Mapper 接口
 */
@Mapper
public interface SupplierMonthlyEvalSummaryHqMapper extends BaseCrudMapper<SupplierMonthlyEvalSummaryHqEntity> {
}
