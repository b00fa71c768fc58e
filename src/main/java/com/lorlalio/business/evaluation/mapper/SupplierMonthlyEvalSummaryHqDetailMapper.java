package com.lorlalio.business.evaluation.mapper;

import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalSummaryHqDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * SupplierMonthlyEvalSummaryHqDetail Mapper 接口
 */
@Mapper
public interface SupplierMonthlyEvalSummaryHqDetailMapper extends BaseCrudMapper<SupplierMonthlyEvalSummaryHqDetailEntity> {
}
