package com.lorlalio.business.evaluation.mapper;

import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalSummaryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * SupplierMonthlyEvalSummary Mapper 接口
 */
@Mapper
public interface SupplierMonthlyEvalSummaryMapper extends BaseCrudMapper<SupplierMonthlyEvalSummaryEntity> {
}
