package com.lorlalio.business.evaluation.mapper;

import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalSummaryHqDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商月度评价总部汇总明细 Mapper 接口
 */
@Mapper
public interface SupplierMonthlyEvalSummaryHqDetailMapper extends BaseCrudMapper<SupplierMonthlyEvalSummaryHqDetailEntity> {
}
